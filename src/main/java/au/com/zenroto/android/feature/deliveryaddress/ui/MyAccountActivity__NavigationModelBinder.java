/*
 * Attaches a MyAccountActivityNavigationModel to MyAccountActivity. bind creates a new model,
 * fills it from the activity's extras through the extra binder, then passes that same object to
 * NavigationActivity's assign so the parent level holds it too. assign takes an already built
 * model and sets it on both levels.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class MyAccountActivity__NavigationModelBinder {

    public static void assign(MyAccountActivity activity, MyAccountActivityNavigationModel myAccountActivityNavigationModel) {
        activity.navigationModel =  myAccountActivityNavigationModel;
        NavigationActivity__NavigationModelBinder.assign(activity, myAccountActivityNavigationModel);

    }

    public static void bind(Dart.Finder finder, final MyAccountActivity target) {
        target.navigationModel = new MyAccountActivityNavigationModel();

        MyAccountActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);

        NavigationActivity__NavigationModelBinder.assign(target, target.navigationModel);
    }

}
