/*
 * Starts the builder chain for TrackActivity. getInitialState makes an Intent aimed at the class
 * looked up by its name, pairs it with a fresh Bundler, and wraps both in InitialState. The states
 * extend NavigationActivity's builder states, so the extras from that level and above come from
 * inherited methods.
 */
package au.com.zenroto.android.feature.track;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class TrackActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.track.TrackActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates state progression to NavigationActivity's builder; this class adds no steps of its
   * own.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET previousState) {
    return au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.getNextState(bundler, previousState);
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
