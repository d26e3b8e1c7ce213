/*
 * Defines the Henson builder chain for WebBrowserActivity, along with the types that subclass
 * builders reuse. getInitialState pairs a new Intent and Bundler in a ResolvedAllSet and wraps it
 * in an InitialState. getNextState builds a RequiredSequence around any AllSet subtype, which lets
 * CancelMenuWebBrowserActivity__IntentBuilder keep its own AllSet type. AllSet extends the base
 * activity's AllSet, so the steps declared there stay available.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Intent builder of {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity}.
 */
public class WebBrowserActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler,
      new ResolvedAllSet(bundler, intent));
  }

  /**
   * The type parameter carries the caller's concrete AllSet through RequiredSequence. For example,
   * the cancel-menu builder passes its ResolvedAllSet and gets back a sequence typed to it.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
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

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State previous) {
      super(bundler, previous);
    }
  }

  /**
   * Declares no steps of its own here; it fixes the AllSet type handed to RequiredStateSequence
   * and serves as the shared base for both InitialState classes.
   */
  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State previous) {
      super(bundler, previous);
    }
  }

}
