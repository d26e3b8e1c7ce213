/*
 * Builds an intent for ClusterMapItemActivity step by step, using Henson state classes.
 * getInitialState creates the Intent and a fresh Bundler and wraps them in a ResolvedAllSet. It
 * then returns an InitialState, which is a RequiredSequence over that all-set state. The required
 * step comes first in the chain, and the all-set state, with options inherited from
 * BaseActivity__IntentBuilder.AllSet, comes after it.
 */
package au.com.zenroto.android.feature.postcode.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class ClusterMapItemActivity__IntentBuilder {
  public static ClusterMapItemActivity__IntentBuilder.InitialState getInitialState(Context context) {
    // The activity class is found by its fully qualified name at run time, so moving or renaming
    // the activity means this string must change too.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity"));
    Bundler __bundler = Bundler.create();
    // The sequence and the all-set state share one Bundler, so extras written during the required
    // step go into the same bundle that the final state holds.
    return new ClusterMapItemActivity__IntentBuilder.InitialState(__bundler, new ClusterMapItemActivity__IntentBuilder.ResolvedAllSet(__bundler, intent));
  }

  /**
   * Lets another builder place this activity's required sequence in front of its own all-set
   * state, while keeping the caller's concrete ALL_SET type.
   */
  public static <ALL_SET extends ClusterMapItemActivity__IntentBuilder.AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET priorState) {
    return new RequiredSequence<>(bundler, priorState);
  }

  public static class RequiredSequence<ALL_SET extends ClusterMapItemActivity__IntentBuilder.AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler __bundler, State state) {
      super(__bundler, state);
    }
  }

  public static class InitialState extends ClusterMapItemActivity__IntentBuilder.RequiredSequence<ClusterMapItemActivity__IntentBuilder.ResolvedAllSet> {
    public InitialState(Bundler __bundler, State state) {
      super(__bundler, state);
    }
  }

  /**
   * SELF is the concrete subclass, so builder methods inherited from the base AllSet can return
   * that type instead of the base type.
   */
  public static class AllSet<SELF extends ClusterMapItemActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler __bundler, Intent __intent) {
      super(__bundler, __intent);
    }
  }

  public static class ResolvedAllSet extends ClusterMapItemActivity__IntentBuilder.AllSet<ClusterMapItemActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler __bundler, Intent __intent) {
      super(__bundler, __intent);
    }
  }
}
