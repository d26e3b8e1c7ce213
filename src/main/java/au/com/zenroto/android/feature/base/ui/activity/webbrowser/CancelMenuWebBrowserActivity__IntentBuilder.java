package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.State;

/**
 * Builder for generating {@link Intent Intents} to start {@link CancelMenuWebBrowserActivity}.
 */
public class CancelMenuWebBrowserActivity__IntentBuilder {

  /**
   * Gets an initial state of the builder.
   *
   * @param context the context used to provide the destination class to the new Intent
   * @return the first state of builder
   */
  public static InitialState getInitialState(Context context) {
    // The destination is named by a full class-name string, so moving or renaming
    // CancelMenuWebBrowserActivity has to change this literal too.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity"));
    final Bundler bundler = Bundler.create();
    // Both states get the same bundler, and the intent lives in the ResolvedAllSet.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Transform the builder to its next state.
   *
   * @param bundler the wrapped bundler
   * @param current the current builder to take state from
   */
  public static <ALL_SET extends AllSet> WebBrowserActivity__IntentBuilder.RequiredSequence<ALL_SET>  getNextState(
      Bundler bundler, ALL_SET current) {
    // There is no sequence of its own here. It hands back the parent builder's RequiredSequence,
    // so this variant has the same steps as WebBrowserActivity.
    return WebBrowserActivity__IntentBuilder.getNextState(bundler, current);
  }

  /**
   * Represents the state always allowed in this builder variant.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends WebBrowserActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>cancelOption</strong> on the extra <strong>cancelOption</strong>
     */
    @SuppressWarnings("unchecked")
    public SELF cancelOption(CancelOptionUiModel value) {
      this.bundler.put("cancelOption", (android.os.Parcelable) value);
      return (SELF) this;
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

  /** Represents the initial state of the builder. */
  public static class InitialState extends WebBrowserActivity__IntentBuilder.RequiredSequence<ResolvedAllSet> {
      public InitialState(Bundler bundler, State state) {
        super(bundler, state);
      }
  }
}
