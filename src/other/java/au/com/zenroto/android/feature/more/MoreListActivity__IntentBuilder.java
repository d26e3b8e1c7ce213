/*
 * Starts the intent builder for MoreListActivity: getInitialState creates an Intent aimed at the
 * activity and an empty Bundler, then wraps both in InitialState. The state classes only pass
 * these on and inherit their setters from NavigationActivity's AllSet.
 */
package au.com.zenroto.android.feature.more;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MoreListActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The class is found by its fully qualified name at run time, so this string must match the
    // activity's real package and name.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.more.MoreListActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends NavigationActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Forwards to NavigationActivity's builder and casts the result back to the caller's own state
   * type.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allset) {
    return (ALL_SET) NavigationActivity__IntentBuilder.getNextState(bundler, allset);
  }
}
