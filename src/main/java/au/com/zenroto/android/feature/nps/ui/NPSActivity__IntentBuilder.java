package au.com.zenroto.android.feature.nps.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Typed intent builder for NPSActivity.
 */
public class NPSActivity__IntentBuilder {
  /**
   * Builder for NPSActivity. The builder allows you to set extras data before starting {@link
   * NPSActivity}.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>eddStatus</strong> on the extra <strong>eddStatus</strong>
     */
    public SELF withEddStatus(String value) {
      this.bundler.put("eddStatus", value);
      return (SELF) this;
    }

    /**
     * Set the value of <strong>sourceTrack</strong> on the extra <strong>sourceTrack</strong>
     */
    public SELF withSourceTrack(String value) {
      setSourceTrack(value);
      return (SELF) this;
    }
  }

  /**
   * State that only allows providing optional parameters
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * State that accumulates required parameters before allowing any anything to be set
   */
  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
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
   * Initial state of builder
   */
  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  /**
   * Each call makes its own Intent and Bundler. The activity is found by its fully qualified name
   * string, so renaming or moving NPSActivity requires updating this string.
   */
  public static InitialState getInitialState(Context callingContext) {
    Intent intent = new Intent(callingContext, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.nps.ui.NPSActivity"));
    Bundler bundler = Bundler.create();
    // The initial state and the ResolvedAllSet it wraps share one Bundler and one Intent.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Wraps an existing all-set state in a new required sequence that shares the given bundler.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler,
      ALL_SET state) {
    return new RequiredSequence<>(bundler, state);
  }
}
