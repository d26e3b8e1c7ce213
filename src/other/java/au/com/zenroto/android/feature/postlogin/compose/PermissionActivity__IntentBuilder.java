/*
 * Gives callers a typed entry point for building an Intent that opens PermissionActivity.
 * getInitialState looks up the activity class by its fully qualified name, creates an empty
 * Bundler for extras and wraps both in an InitialState. No setters are declared here, so any
 * extras come from the BaseActivity__IntentBuilder.AllSet chain that these state classes extend.
 */
package au.com.zenroto.android.feature.postlogin.compose;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class PermissionActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postlogin.compose.PermissionActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Hands the Bundler and state to the base builder and casts the result back unchecked, which
   * keeps the caller's state type.
   */
  public static <ALL_SET extends PermissionActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET previousState) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, previousState);
  }

  public static class AllSet<SELF extends PermissionActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends PermissionActivity__IntentBuilder.AllSet<PermissionActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends PermissionActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
