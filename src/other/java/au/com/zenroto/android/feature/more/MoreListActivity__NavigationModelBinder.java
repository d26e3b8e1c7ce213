/*
 * Links MoreListActivity to its navigation model: bind creates a fresh model, fills it from extras
 * found through the Finder, then hands it to the NavigationActivity binder.
 */
package au.com.zenroto.android.feature.more;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class MoreListActivity__NavigationModelBinder {

    public static void bind(Dart.Finder f, MoreListActivity target) {
        target.navigationModel = new MoreListActivityNavigationModel();
        MoreListActivityNavigationModel__ExtraBinder.bind(f, target.navigationModel, target);
        NavigationActivity__NavigationModelBinder.assign(target, target.navigationModel);
    }

    /**
     * assign skips extra binding and installs a supplied model on both this activity and its
     * NavigationActivity layer, so both hold the same object.
     */
    public static void assign(MoreListActivity target, MoreListActivityNavigationModel model) {
        target.navigationModel = model;
        NavigationActivity__NavigationModelBinder.assign(target, model);
    }

}
