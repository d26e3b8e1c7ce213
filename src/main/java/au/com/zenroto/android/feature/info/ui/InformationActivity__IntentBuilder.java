/*
 * Builds launch Intents for InformationActivity. getInitialState pairs a new Intent aimed at the
 * activity with an empty Bundler, and the state classes carry both through
 * BaseActivity__IntentBuilder's chain.
 */
package au.com.zenroto.android.feature.info.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * Builds intents for starting InformationActivity.
 */
public class InformationActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context,
            ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.info.ui.InformationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Defers the step to BaseActivity__IntentBuilder, adding nothing of its own, and casts the
   * result back to the caller's type.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(
      Bundler bundler, ALL_SET intentBundle) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, intentBundle);
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * InitialState is already a ResolvedAllSet, so a freshly created builder needs no required
   * extras before it counts as all set.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
