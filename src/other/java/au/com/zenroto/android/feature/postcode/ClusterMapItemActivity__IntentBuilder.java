/*
 * Starts Henson's fluent intent building for ClusterMapItemActivity: getInitialState pairs an
 * Intent for the activity with an empty Bundler. It wraps them in a RequiredStateSequence whose
 * end state is ResolvedAllSet, and that end state carries the options inherited from the base
 * activity builder.
 */
package au.com.zenroto.android.feature.postcode;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class ClusterMapItemActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is looked up by its fully qualified name at run time, so renaming or
    // moving the class breaks this lookup.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postcode.ClusterMapItemActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, new ClusterMapItemActivity__IntentBuilder.ResolvedAllSet(bundler, intent));
  }

  /**
   * Lets another builder start the same required sequence while keeping its own AllSet type as the
   * end state.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
  }

  public static class InitialState extends RequiredSequence<ClusterMapItemActivity__IntentBuilder.ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State allSet) {
      super(bundler, allSet);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Binding SELF to ResolvedAllSet makes chained inherited setters return this concrete type.
   */
  public static class ResolvedAllSet extends AllSet<ClusterMapItemActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
