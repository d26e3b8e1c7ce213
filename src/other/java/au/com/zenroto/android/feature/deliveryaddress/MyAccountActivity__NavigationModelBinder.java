/*
 * Connects a MyAccountActivity to its navigation model. assign stores a given model; bind creates
 * a fresh one, fills it from the activity's own extras, then passes it to the navigation parent's
 * assign so both levels share one object.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class MyAccountActivity__NavigationModelBinder {
    public static void assign(MyAccountActivity target, MyAccountActivityNavigationModel model) {
        target.navigationModel = model;
        NavigationActivity__NavigationModelBinder.assign(target, model);
    }
    public static void bind(Dart.Finder finder, MyAccountActivity target) {
        MyAccountActivityNavigationModel model = target.navigationModel = new MyAccountActivityNavigationModel();
        MyAccountActivityNavigationModel__ExtraBinder.bind(finder, model, target);
        NavigationActivity__NavigationModelBinder.assign(target, model);
    }
}
