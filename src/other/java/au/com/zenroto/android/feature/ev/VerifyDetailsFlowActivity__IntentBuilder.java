/*
 * Starts the Henson intent chain for VerifyDetailsFlowActivity, in the same shape as the
 * VerifyDetailsActivity builder. getInitialState resolves the class by name through
 * ActivityClassFinder, wraps it in an Intent with a new Bundler, and returns an InitialState. The
 * state classes add no setters, and getNextState hands off to the BaseActivity builder.
 */
package au.com.zenroto.android.feature.ev;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class VerifyDetailsFlowActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler,intent);
  }

  @SuppressWarnings("unchecked")
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Fixing the self-type here lets InitialState extend this class directly.
   */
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
