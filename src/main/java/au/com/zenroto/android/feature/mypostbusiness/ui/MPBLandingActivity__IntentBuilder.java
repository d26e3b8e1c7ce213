/*
 * Starts building an Intent for MPBLandingActivity with the Dart Henson builder. getInitialState
 * pairs a fresh Bundler with an Intent aimed at the activity. The returned InitialState is already
 * a ResolvedAllSet, so the chain needs no required extras from this screen before it is complete.
 * The AllSet types extend BaseActivity__IntentBuilder.AllSet, so any further setters come from the
 * base builder.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MPBLandingActivity__IntentBuilder {
          public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context,
        ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(
        bundler,
        intent
    );
  }

          public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler,
      ALL_SET requiredData) {
    // The next state is decided entirely by the base builder for this bundler and required data.
    return BaseActivity__IntentBuilder.getNextState(bundler, requiredData);
  }

      /**
       * The self-typed parameter lets the inherited setters return this screen's concrete state,
       * so chained calls keep the MPBLandingActivity type.
       */
      public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

          public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

      public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
          public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

      public static class InitialState extends ResolvedAllSet {
          public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
