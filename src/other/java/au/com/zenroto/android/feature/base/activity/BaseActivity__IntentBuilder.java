package au.com.zenroto.android.feature.base.activity;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.AllRequiredSetState;
import dart.henson.Bundler;

/**
 * Intent Builder for BaseActivity.
 */
public class BaseActivity__IntentBuilder {

  /**
   * The initial state of the Intent Builder providing the mandatory values.
   */
  public static class InitialState extends ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

  }

  /**
   * No extras are mandatory, so the initial state is already the all-set state.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

  }

  /**
   * SELF ties each state to its own type. setSourceTrack returns void, so setter calls cannot be
   * chained.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends AllRequiredSetState {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler);
      this.intent = intent;
    }

    // Stores the "sourceTrack" extra in the bundler.
    public final void setSourceTrack(String sourceTrack) {
      // This key must match the "sourceTrack" key read in
      // BaseActivityNavigationModel__ExtraBinder.
      bundler.put("sourceTrack", sourceTrack);
    }
  }

  /**
   * Returns the initial state of the Intent Builder providing the mandatory values.
   */
  public static InitialState getInitialState(Context context) {
    // The class is looked up by name, so renaming or moving BaseActivity means updating this
    // string.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.activity.BaseActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Returns the given state unchanged.
   */
  public static <ALL_SET extends BaseActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return allSet;
  }
}
