/*
 * Binds intent extras into a LocationPointFilterActivityNavigationModel. It has no extras of its
 * own, so it only delegates to BaseActivityNavigationModel's binder.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class LocationPointFilterActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, LocationPointFilterActivityNavigationModel target, Object source) {
        // The target and source are passed through unchanged, so inherited extras are read as the
        // base binder defines them.
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    }

}
