/*
 * Builds Intents that open NPSSurveyScreen. The screen takes no required extras, so
 * getInitialState returns an InitialState that already is a ResolvedAllSet, and callers can go
 * straight to the base class's optional setters. getNextState simply forwards to the base builder.
 * The SELF type parameter on AllSet keeps chained setter calls returning the concrete state type.
 */
package au.com.zenroto.android.feature.nps;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class NPSSurveyScreen__IntentBuilder {
  public static NPSSurveyScreen__IntentBuilder.InitialState getInitialState(Context context) {
    final Intent intent = new Intent(
    context,
    ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.nps.NPSSurveyScreen")
    );
    final Bundler bundler = Bundler.create();
    return new NPSSurveyScreen__IntentBuilder.InitialState(bundler, intent);
  }

  public static <ALL_SET extends NPSSurveyScreen__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return BaseActivity__IntentBuilder.<ALL_SET>getNextState(bundler, allSet);
  }

  public static class ResolvedAllSet
      extends AllSet<NPSSurveyScreen__IntentBuilder.ResolvedAllSet>
      {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends NPSSurveyScreen__IntentBuilder.AllSet<SELF>>
      extends BaseActivity__IntentBuilder.AllSet<SELF>
      {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState
      extends NPSSurveyScreen__IntentBuilder.ResolvedAllSet
      {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
