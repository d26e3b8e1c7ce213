/*
 * Gives static shortcuts to the intent builders of eight screens from the base, help and support,
 * and locations features. Each method passes the context to that builder's static getInitialState
 * and returns the result unchanged. The class keeps no state, so the methods can be called in any
 * order from anywhere that has a Context.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

/**
 * No constructor is declared, so Java supplies a public no-arg one, though every member is static.
 */
public class HensonNavigator {

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.BaseActivity}
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    // The returned state is where the caller starts setting extras; this method adds none of its
    // own.
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity}
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    // The cancel-menu browser has its own builder, separate from the plain web browser's builder
    // returned further down.
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity}
   */
  public static ContextualHelpActivity__IntentBuilder.InitialState gotoContextualHelpActivity(
      Context context) {
    // The context is passed through as given; whether it may be null is left to the builder.
    return ContextualHelpActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity}
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    // Each of the three locations screens has its own builder, and no builder is shared between
    // two methods here.
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity}
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity}
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity}
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    // Like the others, this is a single delegation with no branching, so adding a target means
    // adding one more method of this shape.
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity}
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
