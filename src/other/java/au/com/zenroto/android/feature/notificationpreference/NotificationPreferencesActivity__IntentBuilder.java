/*
 * Starts the Henson intent chain for NotificationPreferencesActivity. getInitialState pairs a new
 * Bundler with an Intent whose target class is looked up by name. getNextState passes the chain to
 * BaseActivity's builder. The initial state is already resolved, so no extras are required before
 * the base options.
 */
package au.com.zenroto.android.feature.notificationpreference;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class NotificationPreferencesActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The class is found from its name string at runtime, so this string must follow any rename or
    // package move of the activity.
    Intent mIntent = new Intent(context, (ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity")));
    Bundler mBundler = Bundler.create();
    return new InitialState(mBundler, mIntent);
  }

  /**
   * The work is delegated to the base builder, and the unchecked cast keeps the caller's AllSet
   * subtype for further chaining.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler appBundler, ALL_SET allSet) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(appBundler, allSet);
  }

  /**
   * The self-referencing type parameter keeps inherited builder methods returning the concrete
   * subtype.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Because InitialState is a ResolvedAllSet, an intent can be built straight after
   * getInitialState without setting any extra.
   */
  public static class InitialState extends NotificationPreferencesActivity__IntentBuilder.ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends NotificationPreferencesActivity__IntentBuilder.AllSet<NotificationPreferencesActivity__IntentBuilder.ResolvedAllSet> {

    public ResolvedAllSet(Bundler mBundler,Intent mIntent) {
      super(mBundler, mIntent);
    }
  }
}
