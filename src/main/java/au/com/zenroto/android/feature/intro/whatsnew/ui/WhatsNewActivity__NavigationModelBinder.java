/*
 * Attaches a WhatsNewActivityNavigationModel to a WhatsNewActivity and lets the base binder assign
 * the same model to its inherited field. bind builds a fresh model, fills it from the activity's
 * extras and then assigns it.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class WhatsNewActivity__NavigationModelBinder {

    public static void assign(WhatsNewActivity target, WhatsNewActivityNavigationModel navigationModel) {
        target.navigationModel = navigationModel;
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }

    public static void bind(Dart.Finder finder, WhatsNewActivity target) {
        WhatsNewActivityNavigationModel navigationModel = new WhatsNewActivityNavigationModel();
        target.navigationModel = navigationModel;
        // Extra binding runs before the base assignment, so the model handed to the base binder
        // already carries fromLaunch when that extra is present.
        WhatsNewActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);

    }

}
