/*
 * Attaches a PersonalAddressActivityNavigationModel to PersonalAddressActivity. bind creates a
 * fresh model and fills it from the activity's extras through the extra binder. It then passes the
 * same object to BaseActivity's assign, so both levels refer to one model. assign does the same
 * with a model the caller already built.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PersonalAddressActivity__NavigationModelBinder {

    public static void assign(PersonalAddressActivity activity, PersonalAddressActivityNavigationModel personalAddressActivityNavigationModel) {
        activity.personalAddressActivityNavigationModel =  personalAddressActivityNavigationModel;
        BaseActivity__NavigationModelBinder.assign(activity, personalAddressActivityNavigationModel);

    }

    public static void bind(Dart.Finder finder, final PersonalAddressActivity target) {
        target.personalAddressActivityNavigationModel = new PersonalAddressActivityNavigationModel();

        PersonalAddressActivityNavigationModel__ExtraBinder.bind(finder, target.personalAddressActivityNavigationModel, target);

        BaseActivity__NavigationModelBinder.assign(target, target.personalAddressActivityNavigationModel);
    }

}
