package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Builder for generating {@link Intent Intents} to start {@link WebBrowserActivity}.
 */
public class WebBrowserActivity__IntentBuilder {

  /**
   * Gets an initial state of the builder.
   *
   * @param context the context used to provide the destination class to the new Intent
   * @return the first state of builder
   */
  public static InitialState getInitialState(Context context) {
    // This literal must match WebBrowserActivity's full class name.
    final Intent intent = new Intent(context, ActivityClassFinder.a("au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity"));
    final Bundler bundler = Bundler.a();
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Transform the builder to its next state.
   *
   * @param bundler the wrapped bundler
   * @param current the current builder to take state from
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET>  getNextState(
      Bundler bundler, ALL_SET current) {
    // CancelMenuWebBrowserActivity__IntentBuilder delegates here, so both variants return this
    // same RequiredSequence type.
    return new RequiredSequence<>(bundler, current);
  }

  /**
   * Represents the initial state of the builder.
   */
  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
      public InitialState(Bundler bundler, State state) {
        super(bundler, state);
      }
  }

  /**
   * Represents the state always allowed in this builder variant.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
      public AllSet(Bundler bundler, Intent intent) {
        super(bundler, intent);
      }
  }

  /**
   * Resolved AllSet with all builder capabilities.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
      public ResolvedAllSet(Bundler bundler, Intent intent) {
        super(bundler, intent);
      }
  }

  /**
   * Base class for the sequence state.
   */
  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
      public RequiredSequence(Bundler bundler, State state) {
        super(bundler, state);
      }
  }
}
