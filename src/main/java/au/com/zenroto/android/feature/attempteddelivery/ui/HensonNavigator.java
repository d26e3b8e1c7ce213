/*
 * Offers one static entry point per activity. Each one takes a Context and returns the initial
 * state of that activity's IntentBuilder, which is the first step of that builder's chain. The
 * class holds no state, and every method only forwards the Context to the builder's static
 * getInitialState.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * Each call asks FindLocationDetailsActivity's builder for a new initial state, and nothing is
   * cached here.
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState
      gotoFindLocationDetailsActivity(Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Forwards to LocationAndHoursActivity's builder in the same way, passing the Context through
   * unchanged.
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Returns the NavigationActivity builder's starting state for the given Context.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * WebBrowserActivity has its own entry point, separate from the CancelMenuWebBrowserActivity one
   * below, because their builders are distinct types.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * BaseActivity also has its own builder and is reached the same way as the others.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Returns the ParcelLockerPinActivity builder's initial state; any extras it needs are set on
   * that state, not here.
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Forwards to LocationPointFilterActivity's builder with the Context unchanged.
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState
      gotoLocationPointFilterActivity(Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Gets TrackActivity's initial state in the same way, straight from its builder.
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(
      Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Gives the starting state for CancelMenuWebBrowserActivity, kept apart from the plain
   * WebBrowserActivity entry above.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState
      gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
