/*
 * Starts an Intent for the welcome screen. It looks up the activity class by its fully qualified
 * name, pairs a new Intent for that class with an empty Bundler, and returns InitialState, which
 * is already a ResolvedAllSet because the screen requires no arguments. getNextState hands the
 * bundler and state to the BaseActivity builder and casts the result back to the caller's own
 * AllSet subtype.
 */
package au.com.zenroto.android.feature.intro;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class WelcomeActivity__IntentBuilder {
  /**
   * Creates a builder without setting any required arguments
   * @param context the context
   * @return the initial state of the builder
   */
  public static InitialState getInitialState(Context context) {
    Class<?> activityClass = ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.intro.WelcomeActivity");
    Intent intent = new Intent(context, activityClass);
    Bundler bundler = Bundler.create();
    return new WelcomeActivity__IntentBuilder.InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  @SuppressWarnings("unchecked")
  public static class ResolvedAllSet
      extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * SELF carries the concrete state type into BaseActivity__IntentBuilder.AllSet, so base-level
   * steps can return the welcome builder's type.
   */
  public static class AllSet<SELF extends AllSet<SELF>>
      extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
