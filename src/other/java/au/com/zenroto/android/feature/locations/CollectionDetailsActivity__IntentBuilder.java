/*
 * Builds an Intent for CollectionDetailsActivity through a fixed chain of typed steps:
 * consignmentOrArticleId, then isMulti, then workCenterId. Each step puts one extra into a shared
 * Bundler and returns the next step's type. The compiler therefore rejects a skipped or reordered
 * value. Every step object holds the same bundler and the same final all-set state. The last step
 * hands back that state, whose further methods come from BaseActivity__IntentBuilder.AllSet.
 */
package au.com.zenroto.android.feature.locations;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

@SuppressWarnings("ALL")
public class CollectionDetailsActivity__IntentBuilder {
  public static InitialState getInitialState(final Context context) {
    // The activity class is found from this name string, so renaming or moving
    // CollectionDetailsActivity must also update the literal.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.CollectionDetailsActivity"));
    Bundler bundler = Bundler.create();
    // The start state is a RequiredSequence that wraps the ResolvedAllSet. Both share one bundler
    // and one intent, so extras added in either step go into the same intent.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Starts the required steps from an existing AllSet state and bundler, so the chain ends by
   * returning that same state object.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET previousState) {
    return new RequiredSequence(bundler, previousState);
  }

  /**
   * SELF is the concrete subclass type, so inherited methods typed on SELF keep returning the
   * caller's own type.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Closes the self-type with no open parameters; this is the state the chain from getInitialState
   * ends in.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }

    public AfterSettingConsignmentOrArticleId<ALL_SET> consignmentOrArticleId(String value) {
      this.bundler.put("consignmentOrArticleId", value);
      // Returns a new step object rather than this, so isMulti is reachable only after this value
      // is put.
      return new AfterSettingConsignmentOrArticleId<ALL_SET>(this.bundler, this.allRequiredSetState);
    }
  }

  public static class AfterSettingConsignmentOrArticleId<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public AfterSettingConsignmentOrArticleId(Bundler bundler, State state) {
      super(bundler, state);
    }

    public AfterSettingIsMulti<ALL_SET> isMulti(boolean value) {
      this.bundler.put("isMulti", value);
      return new AfterSettingIsMulti<ALL_SET>(this.bundler, this.allRequiredSetState);
    }
  }

  public static class AfterSettingIsMulti<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public AfterSettingIsMulti(Bundler bundler, State state) {
      super(bundler, state);
    }

    public ALL_SET workCenterId(String value) {
      this.bundler.put("workCenterId", value);
      // Returns the stored all-set object itself, whose intent now holds all three extras.
      return this.allRequiredSetState;
    }
  }

  /**
   * Fixes ALL_SET to ResolvedAllSet, so workCenterId returns a ResolvedAllSet.
   */
  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }
}
