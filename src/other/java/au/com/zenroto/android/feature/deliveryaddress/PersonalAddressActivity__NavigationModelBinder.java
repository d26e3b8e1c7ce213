/*
 * Connects PersonalAddressActivity to its navigation model: bind creates a fresh model, fills it
 * from the activity's extras, then passes it to the base activity's assign, while assign stores an
 * existing model first and then forwards it the same way.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PersonalAddressActivity__NavigationModelBinder {
    public static void assign(PersonalAddressActivity target, PersonalAddressActivityNavigationModel model) {
        target.personalAddressActivityNavigationModel = model;
        BaseActivity__NavigationModelBinder.assign(target, model);
    }
    public static void bind(Dart.Finder finder, PersonalAddressActivity target) {
        PersonalAddressActivityNavigationModel model = target.personalAddressActivityNavigationModel = new PersonalAddressActivityNavigationModel();
        PersonalAddressActivityNavigationModel__ExtraBinder.bind(finder, model, target);
        BaseActivity__NavigationModelBinder.assign(target, model);
    }
}
