/*
 * Starts a builder chain that launches ContextualHelpActivity. getInitialState creates the Intent
 * and a Bundler and returns an InitialState, which is a RequiredSequence whose target state is a
 * ResolvedAllSet sharing that same bundler and intent. getNextState wraps any AllSet in a fresh
 * RequiredSequence. The AllSet types extend the base activity builder's AllSet, so the chain
 * carries on into the base type.
 */
package au.com.zenroto.android.feature.helpandsupport;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Builds intent with activity arguments.
 */
public class ContextualHelpActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // Finds the activity class from its fully qualified name at run time, so renaming or moving
    // the activity means this string must change too.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.helpandsupport.ContextualHelpActivity"));
    Bundler bundler = Bundler.create();
    // The ResolvedAllSet is built in advance and given to InitialState as the state reached once
    // the required step is complete.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  @SuppressWarnings("unchecked")
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET current) {
    // A raw constructor call, which is why unchecked warnings are suppressed; the bundler is
    // shared, not copied.
    return new RequiredSequence(bundler, current);
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {

    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }

  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {

    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }

  }

  /**
   * SELF is the concrete subclass, so inherited chained methods return the caller's own type.
   */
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
}
