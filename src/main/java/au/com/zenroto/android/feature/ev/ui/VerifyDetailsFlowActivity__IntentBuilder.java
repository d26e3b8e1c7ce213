/*
 * Builds the Intent that starts VerifyDetailsFlowActivity by moving through builder states, each
 * carrying a Bundler for extras alongside the Intent. getInitialState makes the Intent and an
 * empty Bundler and wraps both in an InitialState, and getNextState passes a state to the base
 * activity's builder and returns the result typed as the caller's state.
 */
package au.com.zenroto.android.feature.ev.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class VerifyDetailsFlowActivity__IntentBuilder {
  /** Returns a builder that can be used to start VerifyDetailsFlowActivity. */
  public static InitialState getInitialState(Context context) {
    // The activity class is looked up by its fully qualified name at run time, so moving or
    // renaming the activity without changing this string breaks the lookup.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /** Returns the next AllSet state based on the passed initialState. */
  @SuppressWarnings("unchecked")
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET initialState) {
    // The cast is unchecked, so a wrong runtime type only fails later, where the result is used as
    // ALL_SET.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, initialState);
  }

  /**
   * InitialState extends ResolvedAllSet directly, so a fresh builder already counts as complete
   * and needs no extras first.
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

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
