/*
 * Starts the typed builder chain for a SuperScanActivity launch Intent. getInitialState makes the
 * Intent and one Bundler, then links an InitialState to a ResolvedAllSet holding both, so extras
 * added at any step land in the same Bundler. The self-typed generics keep each subclass's own
 * type through fluent calls.
 */
package au.com.zenroto.android.feature.scan;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class SuperScanActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is found by its name string at run time, so renaming or moving
    // SuperScanActivity breaks this lookup without a compile error.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.scan.SuperScanActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler,
        new ResolvedAllSet(bundler, intent));
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State nextState) {
      super(bundler, nextState);
    }
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State nextState) {
      super(bundler, nextState);
    }
  }

  /**
   * Wraps an existing AllSet as the next step of a sequence, reusing the caller's Bundler.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
  }
}
