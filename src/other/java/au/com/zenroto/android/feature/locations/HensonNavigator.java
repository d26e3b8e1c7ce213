/*
 * Gathers static Henson entry points for intent building, one per activity. Each method forwards
 * the Context to that activity's IntentBuilder.getInitialState and returns the resulting
 * InitialState, so callers can chain extras and build the Intent. The methods hold no state and
 * add no logic of their own; the returned builder type alone decides which steps follow. The class
 * sits in the locations package yet also reaches activities in the account, base, collection
 * delegation, education, business, address and tracking packages.
 */
package au.com.zenroto.android.feature.locations;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * Each goto method takes only a Context, which the builder needs to construct the Intent; the
   * return type fixes which builder methods the caller can chain next.
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
      final Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(final Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * CancelMenuWebBrowserActivity and WebBrowserActivity have separate entry points, so each yields
   * an Intent aimed at its own class.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      final Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(
      final Context context) {
    return CollectionDelegationActivity__IntentBuilder.getInitialState(context);
  }

  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(
      final Context context) {
    return EducationActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      final Context context) {
    // For this activity InitialState already extends ResolvedAllSet, so an Intent can be built
    // without setting any extra.
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The LocationAndHoursActivity and LocationPointFilterActivity builders need no import because
   * they live in this same package.
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      final Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      final Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
      final Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      final Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      final Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      final Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      final Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(final Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      final Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
