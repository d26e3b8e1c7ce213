/*
 * Henson intent builder for CollectionDelegationActivity. getInitialState creates the Intent and a
 * Bundler, wraps them in a ResolvedAllSet, and hands back an InitialState whose final state is
 * that all-set object. The sequence classes here declare no setters of their own, so the only
 * methods are those inherited from the Henson and base activity types.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class CollectionDelegationActivity__IntentBuilder {
  /**
   * Binds SELF to itself so that chained calls inherited from the base AllSet return
   * ResolvedAllSet rather than a raw type.
   */
  public static class ResolvedAllSet extends CollectionDelegationActivity__IntentBuilder.AllSet<ResolvedAllSet> {
    public ResolvedAllSet(final Bundler bundler, final Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * The self-referencing SELF parameter lets subclasses keep their own type through inherited
   * builder methods.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(final Bundler bundler, final Intent intent) {
      super(bundler, intent);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(final Bundler bundler, final State state) {
      super(bundler, state);
    }
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(final Bundler bundler, final State state) {
      super(bundler, state);
    }
  }

  public static InitialState getInitialState(final Context context) {
    // The activity class is looked up by its name at run time through ActivityClassFinder instead
    // of a class literal.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity"));
    final Bundler bundler = Bundler.create();
    // The Intent and the Bundler are shared by the all-set state and the InitialState that wraps
    // it, so extras added in either land in the same Bundler.
    final ResolvedAllSet state = new ResolvedAllSet(bundler, intent);
    return new InitialState(bundler, state);
  }

  /**
   * Lets another builder continue into this activity's required sequence with its own all-set type
   * and the Bundler it already holds.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(final Bundler bundler,
      final ALL_SET state) {
    return new RequiredSequence<ALL_SET>(bundler, state);
  }
}
