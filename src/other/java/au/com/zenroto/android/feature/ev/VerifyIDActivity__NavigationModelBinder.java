/*
 * Makes a new VerifyIDActivityNavigationModel and fills it from the extras the finder reads for
 * the activity. It then stores the model on the activity, and the base binder stores it for the
 * base activity as well.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyIDActivity__NavigationModelBinder {
    public static void assign(VerifyIDActivity target, VerifyIDActivityNavigationModel object) {
        target.verifyIdActivityNavigationModel = object;
        BaseActivity__NavigationModelBinder.assign(target, object);
    }

    public static void bind(Dart.Finder finder, VerifyIDActivity target) {
        VerifyIDActivityNavigationModel result = new VerifyIDActivityNavigationModel();
        // The model is filled before assign runs, so both the activity and the base binder get a
        // filled model.
        VerifyIDActivityNavigationModel__ExtraBinder.bind(finder, result, target);
        assign(target, result);
    }
}
