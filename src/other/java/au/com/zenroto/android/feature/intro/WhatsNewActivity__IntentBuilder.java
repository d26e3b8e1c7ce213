/*
 * Starts an Intent for the what's-new screen. It finds the activity class from its fully qualified
 * name, creates an Intent for that class and an empty Bundler for extras, and wraps both in
 * InitialState. InitialState extends ResolvedAllSet, so this screen needs no required argument
 * before building. getNextState passes the bundler and state to the base builder and casts the
 * result back to the caller's concrete state type.
 */
package au.com.zenroto.android.feature.intro;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class WhatsNewActivity__IntentBuilder {
  /**
   * Creates a builder without setting any required arguments
   * @param context the context
   * @return the initial state of the builder
   */
  public static InitialState getInitialState(Context context) {
    Class<?> activityClass = ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.intro.WhatsNewActivity");
    Intent intent = new Intent(context, activityClass);
    Bundler bundler = Bundler.create();
    return new WhatsNewActivity__IntentBuilder.InitialState(bundler, intent);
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
   * The SELF parameter passes the concrete state type up to BaseActivity__IntentBuilder.AllSet, so
   * base-level steps keep the what's-new type.
   */
  public static class AllSet<SELF extends AllSet<SELF>>
      extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
