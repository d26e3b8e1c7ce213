/*
 * Starts the Henson intent-building chain for CancelMenuWebBrowserActivity. getInitialState
 * creates an Intent for the activity and a fresh Bundler, then returns an InitialState.
 * InitialState reuses WebBrowserActivity__IntentBuilder.RequiredSequence, so callers go through
 * the same required steps as for the plain web browser. The self-typed AllSet parameter keeps the
 * chain typed as ResolvedAllSet through each inherited step.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.State;

/**
 * Intent builder of {@link au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity}.
 */
public class CancelMenuWebBrowserActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is resolved at runtime from its fully qualified name, so this string must
    // match the class's real package and name.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler,
      new ResolvedAllSet(bundler, intent));
  }

  /**
   * Delegates to the parent builder, so this activity adds no required step of its own.
   */
  public static <ALL_SET extends AllSet> WebBrowserActivity__IntentBuilder.RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return WebBrowserActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  /**
   * The SELF parameter lets steps inherited from the parent AllSet return this subclass type, not
   * the parent's.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends WebBrowserActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

  }

  public static class InitialState extends WebBrowserActivity__IntentBuilder.RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State previous) {
      super(bundler, previous);
    }
  }

}
