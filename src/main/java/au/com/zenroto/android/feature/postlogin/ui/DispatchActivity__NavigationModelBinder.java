/*
 * Attaches a DispatchActivityNavigationModel to a DispatchActivity and also passes it to the
 * BaseActivity binder's assign, so the base-level binding gets the same model object.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

@SuppressWarnings("deprecation")
public class DispatchActivity__NavigationModelBinder {

    public static void assign(DispatchActivity target, DispatchActivityNavigationModel source) {
        target.navigationModel = source;
        BaseActivity__NavigationModelBinder.assign(target, source);
    }

    public static void bind(Dart.Finder finder, DispatchActivity target) {
        DispatchActivityNavigationModel navigationModel = new DispatchActivityNavigationModel();
        target.navigationModel = navigationModel;
        // Extras are read into the model before the base assign, so the base binder receives a
        // model that is already filled.
        DispatchActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }
}
