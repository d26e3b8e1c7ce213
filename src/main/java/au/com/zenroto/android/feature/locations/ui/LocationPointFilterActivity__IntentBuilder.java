/*
 * Builds launch intents for LocationPointFilterActivity through a chain of state types.
 * getInitialState makes an Intent that names the activity by its fully qualified class string,
 * adds a new Bundler and wraps both in InitialState. InitialState is already a ResolvedAllSet, so
 * BaseActivity's AllSet setters are usable right away, because this builder declares no required
 * extras. getNextState only forwards a state to BaseActivity's step.
 */
package au.com.zenroto.android.feature.locations.ui;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * Intent builder that helps to create an {@link Intent intent} for {@link LocationPointFilterActivity}
 */
public class LocationPointFilterActivity__IntentBuilder {
   public static class ResolvedAllSet extends au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.AllSet<au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.ResolvedAllSet> {
      public ResolvedAllSet(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   /**
    * The parent is BaseActivity's AllSet, not NavigationActivity's, so this chain offers only
    * BaseActivity-level setters. SELF keeps the concrete type through chained calls.
    */
   public static class AllSet<SELF extends au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
      public AllSet(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   public static class InitialState extends au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.ResolvedAllSet {
      public InitialState(Bundler bundler, Intent intent) {
         super(bundler, intent);
      }

   }

   public static InitialState getInitialState(Context context) {
     // The activity class is found at run time from its name string.
     Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity"));
     Bundler bundler = Bundler.create();
     return new InitialState(bundler, intent);
   }

   public static <ALL_SET extends au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.AllSet<ALL_SET>> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
     ALL_SET newState = state;
     newState = (ALL_SET) au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getNextState(bundler, newState);
     return newState;
   }
}
