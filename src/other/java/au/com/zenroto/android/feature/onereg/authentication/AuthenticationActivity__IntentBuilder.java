/*
 * Starts a Dart Henson intent-builder chain for AuthenticationActivity. getInitialState pairs a
 * new Intent with an empty Bundler, and the state classes add no setters of their own, so they
 * inherit the base activity's chain.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class AuthenticationActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The activity class is found at runtime from this fully qualified name, so renaming or moving
    // the class breaks this string.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates to the base builder, and the generic bound keeps the caller's concrete state type as
   * the return type.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
    return au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getNextState(bundler, state);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Binds SELF to itself, so chained base methods return ResolvedAllSet. InitialState extends it,
   * so a chain starts already resolved.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
