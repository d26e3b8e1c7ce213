/*
 * Builds the launch Intent for LocationAndHoursActivity with Dart's Henson staged builder.
 * getInitialState pairs a fresh Intent with an empty Bundler. The three state classes add nothing
 * of their own and inherit their extra-setting and build steps from NavigationActivity's builder.
 * Because InitialState already extends ResolvedAllSet, a caller can build the Intent straight away
 * without setting any extra first.
 */
package au.com.zenroto.android.feature.locations;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class LocationAndHoursActivity__IntentBuilder {

    public static LocationAndHoursActivity__IntentBuilder.InitialState getInitialState(Context context) {
        // The target class is looked up at run time by its fully qualified name, not through a
        // class literal, so this string has to match the activity's real package and class name.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.LocationAndHoursActivity"));
        Bundler bundler = Bundler.create();
        return new LocationAndHoursActivity__IntentBuilder.InitialState(bundler, intent);
    }

    /**
     * Hands the bundler and state to the NavigationActivity builder so its steps come next. The
     * cast back to ALL_SET is unchecked.
     */
    public static <ALL_SET extends LocationAndHoursActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return (ALL_SET) NavigationActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    public static class InitialState extends LocationAndHoursActivity__IntentBuilder.ResolvedAllSet {

        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }


    public static class ResolvedAllSet extends LocationAndHoursActivity__IntentBuilder.AllSet<LocationAndHoursActivity__IntentBuilder.ResolvedAllSet> {

        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    /**
     * SELF is a self-type parameter that lets inherited builder methods return the concrete state
     * class, so calls can be chained.
     */
    public static class AllSet<SELF extends LocationAndHoursActivity__IntentBuilder.AllSet<SELF>> extends NavigationActivity__IntentBuilder.AllSet<SELF> {

        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }


}
