/*
 * Binds extras into the collection-point navigation model. It declares no extras of its own, so it
 * passes finder, target and source unchanged to the base model's binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyIDAddCollectionPointActivityNavigationModel__ExtraBinder {
    public static void bind(Dart.Finder finder, VerifyIDAddCollectionPointActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    }
}
