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
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity"));
    final Bundler bundler = Bundler.create();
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

      /**
       * Set the value of <strong>menuTitle</strong> on the extra <strong>menuTitle</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF menuTitle(String value) {
        this.bundler.put("menuTitle", value);
        return (SELF) this;
      }

      /**
       * Set the value of <strong>url</strong> on the extra <strong>url</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF url(String value) {
        this.bundler.put("url", value);
        return (SELF) this;
      }

      /**
       * Set the value of <strong>title</strong> on the extra <strong>title</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF title(String value) {
        this.bundler.put("title", value);
        return (SELF) this;
      }

      /**
       * Set the value of <strong>allowTitleChanged</strong> on the extra <strong>allowTitleChanged</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF allowTitleChanged(Boolean value) {
        if (value != null) {
          this.bundler.put("allowTitleChanged", (boolean) value);
        }
        return (SELF) this;
      }

      /**
       * Set the value of <strong>isAuthenticated</strong> on the extra <strong>isAuthenticated</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF isAuthenticated(Boolean value) {
        if (value != null) {
          this.bundler.put("isAuthenticated", (boolean) value);
        }
        return (SELF) this;
      }

      /**
       * Set the value of <strong>setUserAgent</strong> on the extra <strong>setUserAgent</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF setUserAgent(Boolean value) {
        if (value != null) {
          this.bundler.put("setUserAgent", (boolean) value);
        }
        return (SELF) this;
      }

      /**
       * Set the value of <strong>showDarkMode</strong> on the extra <strong>showDarkMode</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF showDarkMode(Boolean value) {
        if (value != null) {
          this.bundler.put("showDarkMode", (boolean) value);
        }
        return (SELF) this;
      }

      /**
       * Set the value of <strong>css</strong> on the extra <strong>css</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF css(Integer value) {
        if (value != null) {
          this.bundler.put("css", (java.io.Serializable) value);
        }
        return (SELF) this;
      }

      /**
       * Set the value of <strong>addVisitorId</strong> on the extra <strong>addVisitorId</strong>
       */
      @SuppressWarnings("unchecked")
      public SELF addVisitorId(Boolean value) {
        if (value != null) {
          this.bundler.put("addVisitorId", (boolean) value);
        }
        return (SELF) this;
      }

      /**
       * The intent with every extra set so far, as {@link #build()} gives it.
       */
      public final Intent intent() {
        return build();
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

      /**
       * track is the only required extra: it is stored, and the all-set state follows.
       */
      public final ALL_SET track(int track) {
        this.bundler.put("track", (java.io.Serializable) track);
        return allRequiredSetState;
      }
  }
}
