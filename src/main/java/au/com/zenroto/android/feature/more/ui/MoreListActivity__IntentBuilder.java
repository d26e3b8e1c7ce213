/*
 * Starts an intent for MoreListActivity and exposes the navigation-activity builder steps through
 * a chain of state types. InitialState extends ResolvedAllSet, so a caller can go straight to the
 * finished stage, because this screen adds no required extras.
 */
package au.com.zenroto.android.feature.more.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MoreListActivity__IntentBuilder {

  public static class InitialState extends MoreListActivity__IntentBuilder.ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * The self-type parameter is passed up to NavigationActivity's AllSet, and ResolvedAllSet closes
   * it by naming itself.
   */
  public static class AllSet<SELF extends MoreListActivity__IntentBuilder.AllSet<SELF>> extends NavigationActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends MoreListActivity__IntentBuilder.AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static MoreListActivity__IntentBuilder.InitialState getInitialState(Context context) {
    // The activity class is looked up by its name at runtime instead of being referenced directly.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.more.ui.MoreListActivity"));
    final Bundler bundler = Bundler.create();

    return new MoreListActivity__IntentBuilder.InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return NavigationActivity__IntentBuilder.getNextState(bundler, allSet);
  }
}
