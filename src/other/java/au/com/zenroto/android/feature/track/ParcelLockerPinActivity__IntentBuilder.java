/*
 * Starts the builder chain for ParcelLockerPinActivity. getInitialState makes an Intent aimed at
 * the activity class found by name, creates an empty Bundler, and wraps both in InitialState. The
 * state classes extend BaseActivity's builder states, so extras at that level are set through the
 * inherited methods.
 */
package au.com.zenroto.android.feature.track;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class ParcelLockerPinActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.track.ParcelLockerPinActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates to BaseActivity's builder, since this class declares no builder steps of its own.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET previousState) {
    return au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getNextState(bundler, previousState);
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * InitialState is also a ResolvedAllSet, so the state returned by getInitialState is already
   * ready for the inherited steps.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
