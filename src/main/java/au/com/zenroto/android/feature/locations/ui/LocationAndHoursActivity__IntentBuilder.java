/*
 * Builds launch intents for LocationAndHoursActivity through a chain of state types.
 * getInitialState creates an Intent that names the activity by its fully qualified class string,
 * adds a new Bundler and wraps both in InitialState. InitialState extends ResolvedAllSet, which
 * extends AllSet, so every setter of NavigationActivity's AllSet is available at once, because
 * this builder declares no required extras. getNextState passes a state on to NavigationActivity's
 * step without adding any of its own.
 */
package au.com.zenroto.android.feature.locations.ui;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * Intent builder that helps to create an {@link Intent intent} for {@link LocationAndHoursActivity}
 */
public class LocationAndHoursActivity__IntentBuilder {
   public static class ResolvedAllSet extends au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.AllSet<au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.ResolvedAllSet> {
      public ResolvedAllSet(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   /**
    * The self-referencing SELF parameter lets inherited setters return the concrete state type
    * instead of the base one, so chained calls keep their type.
    */
   public static class AllSet<SELF extends au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.AllSet<SELF> {
      public AllSet(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   public static class InitialState extends au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.ResolvedAllSet {
      public InitialState(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   public static InitialState getInitialState(Context context) {
     // The activity class is found at run time from its name string instead of a class literal.
     Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity"));
     Bundler bundler = Bundler.create();
     return new InitialState(bundler, intent);
   }

   public static <ALL_SET extends au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.AllSet<ALL_SET>> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
     ALL_SET newState = state;
     // The cast back to ALL_SET keeps the caller's concrete state type after the
     // NavigationActivity step.
     newState = (ALL_SET) au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.getNextState(bundler, newState);
     return newState;
   }
}
