/*
 * Gives one static entry point per destination activity; each takes a Context and returns that
 * activity's Henson intent-builder InitialState, so callers start every launch chain from one
 * class. No method here sets an extra, builds the final Intent or starts anything. Each one
 * forwards the Context to the matching builder's getInitialState, and the caller sets extras on
 * the returned state and launches the result. For TrackActivity, the forwarded Context is used to
 * build the Intent, and every call yields a new Intent and Bundler, so two chains never share
 * extras.
 */
package au.com.zenroto.android.feature.track.ui;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.atl.ui.VelveRixActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.nps.ui.NPSActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity__IntentBuilder;
import au.com.zenroto.android.feature.redirect.ui.RedirectActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * Every method has this shape, so adding a destination means adding one more forwarding method
   * that returns that builder's InitialState type. The return type is what exposes the
   * destination's own extra setters to the caller.
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(Context context) {
    return ClusterMapItemActivity__IntentBuilder.getInitialState(context);
  }

  public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(Context context) {
    return CollectionDelegationActivity__IntentBuilder.getInitialState(context);
  }

  public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context) {
    return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static ContextualHelpActivity__IntentBuilder.InitialState gotoContextualHelpActivity(Context context) {
    return ContextualHelpActivity__IntentBuilder.getInitialState(context);
  }

  public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(Context context) {
    return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
  }

  public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(Context context) {
    return DispatchActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(Context context) {
    return FindPostcodeActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static NPSActivity__IntentBuilder.InitialState gotoNPSActivity(Context context) {
    return NPSActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * TrackActivity's builder extends this builder's AllSet, so the setters of NavigationActivity's
   * AllSet can also be called on the state returned by gotoTrackActivity.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(
      Context context) {
    return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
  }

  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
    return RedirectActivity__IntentBuilder.getInitialState(context);
  }

  public static VelveRixActivity__IntentBuilder.InitialState gotoVelveRixActivity(Context context) {
    return VelveRixActivity__IntentBuilder.getInitialState(context);
  }

  public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(Context context) {
    return SuperScanActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Needs no import because TrackActivity__IntentBuilder shares this package. A chain such as
   * gotoTrackActivity(context).loggedInBanner(true) stores the boxed value true under the key
   * loggedInBanner in that call's own bundler.
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * WebBrowserActivity and CancelMenuWebBrowserActivity each have their own builder, so the state
   * returned here and the one from gotoCancelMenuWebBrowserActivity are distinct types and cannot
   * be swapped.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
