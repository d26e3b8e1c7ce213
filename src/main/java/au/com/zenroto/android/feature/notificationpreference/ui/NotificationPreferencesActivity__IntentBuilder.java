/*
 * Starts an intent-building chain for NotificationPreferencesActivity. getInitialState makes an
 * Intent aimed at the activity class and an empty Bundler, then wraps both in an InitialState.
 * Because InitialState extends ResolvedAllSet, the chain is complete from the first step.
 * getNextState defers to the base activity builder.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class NotificationPreferencesActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is resolved from its name string at run time by ActivityClassFinder
    // rather than referenced directly.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    // Casting back to ALL_SET keeps the caller's concrete step type, so chained calls stay typed
    // after the base builder returns.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class InitialState extends ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * The self-type parameter lets inherited builder methods return the subclass rather than the
   * base step type.
   */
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
