package au.com.zenroto.android.feature.atl.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

/**
 * Static entry points for the screens this package can open. Each method only returns the initial
 * state of that activity's intent builder for the given context. VelveRixActivity's builder needs
 * no import because it lives in this package. The other targets come from the base, delivery
 * preferences, locations and track features.
 */
public class HensonNavigator {

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.BaseActivity}
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity}
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity}
   */
  public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(
      Context context) {
    return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity}
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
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
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity}
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.atl.ui.VelveRixActivity}
   */
  public static VelveRixActivity__IntentBuilder.InitialState gotoVelveRixActivity(Context context) {
    // This builder creates an Intent aimed at VelveRixActivity from the given context.
    return VelveRixActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.track.ui.TrackActivity}
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This method starts the following target: {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity}
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
