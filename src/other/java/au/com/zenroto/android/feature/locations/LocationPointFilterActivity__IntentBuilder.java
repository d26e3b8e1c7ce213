/*
 * Builds the launch Intent for LocationPointFilterActivity with Dart's Henson staged builder.
 * getInitialState pairs a new Intent with an empty Bundler. The state classes inherit their steps
 * from BaseActivity's builder. InitialState extends ResolvedAllSet, so no extra has to be set
 * before the Intent can be built.
 */
package au.com.zenroto.android.feature.locations;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class LocationPointFilterActivity__IntentBuilder {

    public static LocationPointFilterActivity__IntentBuilder.InitialState getInitialState(Context context) {
        // The activity class is resolved by name at run time, so this string must exactly match
        // the activity's package and class name, or the lookup finds nothing.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.LocationPointFilterActivity"));
        Bundler bundler = Bundler.create();
        return new LocationPointFilterActivity__IntentBuilder.InitialState(bundler, intent);
    }

    /**
     * Defers to BaseActivity's builder for the next state. The result is cast back to ALL_SET
     * without a check.
     */
    public static <ALL_SET extends LocationPointFilterActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    public static class InitialState extends LocationPointFilterActivity__IntentBuilder.ResolvedAllSet {

        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }


    /**
     * ResolvedAllSet fixes SELF to itself, so chained calls keep returning this builder's own
     * state type.
     */
    public static class ResolvedAllSet extends LocationPointFilterActivity__IntentBuilder.AllSet<LocationPointFilterActivity__IntentBuilder.ResolvedAllSet> {

        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    /**
     * The recursive SELF bound lets the inherited builder methods return the concrete state class,
     * so chaining works.
     */
    public static class AllSet<SELF extends LocationPointFilterActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }


}
