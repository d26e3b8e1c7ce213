/*
 * Makes a VerifyIDAddCollectionPointActivityNavigationModel and fills it from the extras the
 * finder reads for the activity. It stores the model in the activity's
 * verifyIdActivityNavigationModel field, then hands it to the base binder as well.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyIDAddCollectionPointActivity__NavigationModelBinder {
    public static void assign(VerifyIDAddCollectionPointActivity target, VerifyIDAddCollectionPointActivityNavigationModel object) {
        target.verifyIdActivityNavigationModel = object;
        BaseActivity__NavigationModelBinder.assign(target, object);
    }

    public static void bind(Dart.Finder finder, VerifyIDAddCollectionPointActivity target) {
        // A fresh model is created on each bind; any earlier model on the activity is replaced
        // when assign runs.
        VerifyIDAddCollectionPointActivityNavigationModel result = new VerifyIDAddCollectionPointActivityNavigationModel();
        VerifyIDAddCollectionPointActivityNavigationModel__ExtraBinder.bind(finder, result, target);
        assign(target, result);
    }
}
