/*
 * Builds the Intent that starts ContextualHelpActivity through a staged builder. getInitialState
 * looks up the activity class, creates the Intent and a shared Bundler, and returns a
 * RequiredSequence whose next state is ResolvedAllSet. ResolvedAllSet inherits the option setters
 * of BaseActivity's AllSet, which write into the same Bundler and Intent.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * A builder class to build intents to start {@link ContextualHelpActivity}.
 */
public class ContextualHelpActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is found from its fully qualified name string, so renaming or moving
    // ContextualHelpActivity without updating this string breaks the lookup.
    Class<?> activity = ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity");
    Intent intent = new Intent(context, activity);
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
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
   * The self-typed parameter lets inherited setters return the concrete subclass, so chained calls
   * keep this builder's type.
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
