/*
 * Builds the launch intent for the delegation activity as a two-step chain. getInitialState
 * creates the intent and a shared bundler. The InitialState it returns accepts only details, which
 * stores the value and yields the ResolvedAllSet wrapping that intent. The generic AllSet and
 * RequiredSequence types let subclasses and getNextState reuse the chain while keeping their own
 * final state type.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class CollectionDelegationActivity__IntentBuilder
{
  public static class InitialState extends RequiredSequence<ResolvedAllSet>
  {
    public InitialState(final Bundler bundler, final State state) {
      super(bundler, state);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF>
  {
    public AllSet(final Bundler bundler, final Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet>
  {
    public ResolvedAllSet(final Bundler bundler, final Intent intent) {
      super(bundler, intent);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET>
  {
    public RequiredSequence(final Bundler bundler, final State state) {
      super(bundler, state);
    }

    /**
     * The one required extra, <strong>details</strong>.
     */
    public ALL_SET details(final au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails value) {
      this.bundler.put("details", value);
      return this.allRequiredSetState;
    }
  }

  public static InitialState getInitialState(final Context context) {
    // The activity class is looked up by its fully qualified name, so this string must match the
    // activity's actual package and class name.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity"));
    final Bundler bundler = Bundler.create();
    // Both states receive the same bundler instance, so the extra put by details lands in the
    // bundler that ResolvedAllSet was built with.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Starts a fresh required sequence over an existing all-set state, so a caller can chain details
   * after another builder's states with the same bundler.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(final Bundler bundler, final ALL_SET set) {
    return new RequiredSequence<ALL_SET>(bundler, set);
  }
}
