/*
 * Starts a typed builder chain for an Intent that opens PoBoxDetailActivity. getInitialState
 * creates the Intent and a Bundler and wraps them in a ResolvedAllSet, which InitialState holds as
 * its current state. Because this AllSet extends BaseActivity's AllSet, the chain can end in a
 * type that also carries the base activity's options.
 */
package au.com.zenroto.android.feature.pobox;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class PoBoxDetailActivity__IntentBuilder {
  public static PoBoxDetailActivity__IntentBuilder.InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.pobox.PoBoxDetailActivity"));
    Bundler bundler = Bundler.create();
    return new PoBoxDetailActivity__IntentBuilder.InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  public static <ALL_SET extends AllSet> PoBoxDetailActivity__IntentBuilder.RequiredSequence<ALL_SET> getNextState(Bundler bundler,
      ALL_SET allSet) {
    // Lets another builder chain run into this activity's required steps, using its own AllSet
    // type as the end state instead of ResolvedAllSet.
    return new RequiredSequence<ALL_SET>(bundler, allSet);
  }

  public static class InitialState extends PoBoxDetailActivity__IntentBuilder.RequiredSequence<PoBoxDetailActivity__IntentBuilder.ResolvedAllSet> {
    public InitialState(Bundler bundler, State initialState) {
      super(bundler, initialState);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State currentState) {
      super(bundler, currentState);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Closes the self-referencing generic type, so the chain started by getInitialState has a
   * concrete final type.
   */
  public static class ResolvedAllSet extends AllSet<PoBoxDetailActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
