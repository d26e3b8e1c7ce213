/*
 * Attaches a PO box detail navigation model to its activity, either a model that is passed in or a
 * new one filled from the activity's own extras.
 */
package au.com.zenroto.android.feature.pobox.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PoBoxDetailActivity__NavigationModelBinder {

    /**
     * Assigns NavigationModel to the ui object.
     */
    public static void assign(PoBoxDetailActivity target, PoBoxDetailActivityNavigationModel value) {
        target.navigationModel = value;
        BaseActivity__NavigationModelBinder.assign(target, value);
    }

    /**
     * Creates and binds NavigationModel.
     */
    public static void bind(Dart.Finder finder, PoBoxDetailActivity target) {
        PoBoxDetailActivityNavigationModel value = new PoBoxDetailActivityNavigationModel();
        target.navigationModel = value;
        // The activity itself is the extras source. The model is assigned before binding, so it
        // stays on the activity even if a required extra throws.
        PoBoxDetailActivityNavigationModel__ExtraBinder.bind(finder, value, target);
        BaseActivity__NavigationModelBinder.assign(target, value);
    }
}
