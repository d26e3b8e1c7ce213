/*
 * Attaches a WelcomeActivityNavigationModel to a WelcomeActivity and then lets the base binder
 * assign the same model to its inherited field. assign takes a model that is already built. bind
 * creates an empty model, fills it from the activity's extras and then assigns it.
 */
package au.com.zenroto.android.feature.intro.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class WelcomeActivity__NavigationModelBinder {

    public static void assign(WelcomeActivity target, WelcomeActivityNavigationModel navigationModel) {
        target.navigationModel = navigationModel;
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }

    public static void bind(Dart.Finder finder, WelcomeActivity target) {
        WelcomeActivityNavigationModel navigationModel = new WelcomeActivityNavigationModel();
        // The model is stored on the activity before its extras are bound, so the field points at
        // it while it is still being filled.
        target.navigationModel = navigationModel;
        WelcomeActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);

    }

}
