/*
 * Starts a fluent builder for Intents that launch DispatchActivity. getInitialState resolves the
 * activity class by name, pairs the Intent with a fresh Bundler and returns an InitialState.
 * InitialState extends ResolvedAllSet, which extends AllSet, so it inherits whatever
 * BaseActivity__IntentBuilder.AllSet offers. The self-typed SELF parameter lets inherited calls
 * keep returning the concrete state type.
 */
package au.com.zenroto.android.feature.postlogin;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class DispatchActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postlogin.DispatchActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends DispatchActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET previousState) {
    // Delegates to the base builder and casts the result back unchecked, so the caller keeps its
    // own concrete state type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, previousState);
  }

  public static class AllSet<SELF extends DispatchActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends DispatchActivity__IntentBuilder.AllSet<DispatchActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends DispatchActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
