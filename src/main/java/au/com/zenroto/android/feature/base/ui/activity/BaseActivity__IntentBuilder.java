package au.com.zenroto.android.feature.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.AllRequiredSetState;
import dart.henson.Bundler;

public class BaseActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The target is named by a fully qualified string, so renaming or moving BaseActivity is not
    // caught at compile time.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.ui.activity.BaseActivity"));
    final Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * There are no required extras, so there is no step to advance through and the state comes back
   * unchanged.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
    return state;
  }

  /**
   * State in which all required extras are set; optional extras can still be applied.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Starts in the all-set state because BaseActivity declares no required extras; only the
   * optional sourceTrack can be added.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends AllRequiredSetState {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler);
      this.intent = intent;
    }

    /**
     * Set the value of <strong>sourceTrack</strong> on the extra <strong>sourceTrack</strong>
     * @param value to set on the extra <strong>sourceTrack</strong>
     */
    public final void setSourceTrack(String value) {
      // The key must stay equal to the "sourceTrack" key read by the extra binder, or the value
      // never reaches the navigation model.
      this.bundler.put("sourceTrack", value);
    }

    /**
     * Fluent form of {@link #setSourceTrack(String)}, as the Henson builders offer it.
     */
    @SuppressWarnings("unchecked")
    public final SELF sourceTrack(String value) {
      setSourceTrack(value);
      return (SELF) this;
    }
  }

}
