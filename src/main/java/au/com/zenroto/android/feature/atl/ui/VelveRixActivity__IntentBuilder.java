package au.com.zenroto.android.feature.atl.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Intent Builder for {@link VelveRixActivity}.
 */
public class VelveRixActivity__IntentBuilder {
  /**
   * SELF carries the concrete subclass type, so chained calls on the base builder return
   * ResolvedAllSet rather than the base AllSet.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler,intent);
    }

    /**
     * Set the value of <strong>isDeepLink</strong> on the extra <strong>is_deep_link_flag</strong>
     */
    public SELF isDeeplink(Boolean value) {
      this.bundler.put("is_deep_link_flag", value);
      return (SELF) this;
    }

    /**
     * Set the value of <strong>isRequested</strong> on the extra <strong>isRequested</strong>
     */
    public SELF isRequested(Boolean value) {
      this.bundler.put("isRequested", value);
      return (SELF) this;
    }
  }

  /**
   * Final step in constructing the IntentBuilder.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    /**
     * Constructor
     * @param bundler Used to build a bundle as part of the extra in the generated intent.
     * @param intent Used to build an intent for activity launch.
     */
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Base class for a required sequence.
   * @param <ALL_SET> Next All Set class.
   */
  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    /**
     * Constructor
     * @param bundler Bundler from the previous state.
     * @param state State from the previous state.
     */
    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }

    /**
     * Set the value of <strong>consignmentId</strong> on the extra <strong>id</strong>
     */
    public ALL_SET id(String value) {
      this.bundler.put("id", value);
      return this.allRequiredSetState;
    }
  }

  /**
   * Initial state
   */
  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  /**
   * Wraps an all-set state in a new required sequence that shares the given bundler.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET set) {
    return new RequiredSequence<ALL_SET>(bundler, set);
  }

  /**
   * Initial state
   */
  public static InitialState getInitialState(Context context) {
    // The string names VelveRixActivity's fully qualified class; keep it in step if that class is
    // moved or renamed.
    Intent starterIntent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.atl.ui.VelveRixActivity"));
    Bundler bundler = Bundler.create();
    // The initial state and the all-set state receive the same bundler instance, so both steps
    // share one bundler.
    return new InitialState(bundler, new ResolvedAllSet(bundler,starterIntent));
  }

}
