/*
 * Offers one static entry point per screen for building launch intents: each method passes the
 * Context to that screen's intent builder and returns the builder's initial state. Callers then
 * set whatever extras that state exposes and build the Intent. The class has no fields, so calls
 * share no state here. For the track and parcel locker PIN screens, the builders shown make a
 * fresh Intent and Bundler on every call.
 */
package au.com.zenroto.android.feature.track;

import android.content.Context;

import au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity__IntentBuilder;
import au.com.zenroto.android.feature.authtoleave.image.VelveRixImageActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.nps.NPSScreen__IntentBuilder;
import au.com.zenroto.android.feature.nps.NPSSurveyScreen__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.DispatchActivity__IntentBuilder;
import au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.SuperScanActivity__IntentBuilder;

/**
 * Every method follows one pattern, so adding a screen means adding a matching goto method that
 * returns that builder's InitialState.
 */
public class HensonNavigator {
  /**
   * Starts the authentication screen's builder; callers chain extras onto the returned state.
   */
  public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(
      Context context) {
    return au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Entry point for the AuthorityToLeaveActivity builder, which comes from the atl package rather
   * than this one.
   */
  public static AuthorityToLeaveActivity__IntentBuilder.InitialState gotoAuthorityToLeaveActivity(
      Context context) {
    return au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts ClusterMapItemActivity's builder from the postcode package.
   */
  public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(
      Context context) {
    return au.com.zenroto.android.feature.postcode.ClusterMapItemActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts CollectionDelegationActivity's builder; the returned state becomes an Intent only when
   * the caller builds it.
   */
  public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(
      Context context) {
    return au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * CollectionDetailsActivity's builder lives in the locations package, as do three other screens
   * reached from here.
   */
  public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(
      Context context) {
    return au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts DispatchActivity's builder from the postlogin package.
   */
  public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(Context context) {
    return au.com.zenroto.android.feature.postlogin.DispatchActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * FindPostcodeActivity shares the postcode package with ClusterMapItemActivity above.
   */
  public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(
      Context context) {
    return au.com.zenroto.android.feature.postcode.FindPostcodeActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts MPBLandingActivity's builder from the mypostbusiness package.
   */
  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
      Context context) {
    return au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts NotificationPreferencesActivity's builder.
   */
  public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(
      Context context) {
    return au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This builder targets the class named ParcelLockerPinActivity through a string lookup and
   * starts with an empty Bundler. It adds no setters beyond the ones it inherits from
   * BaseActivity's builder.
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts RegistrationActivity's builder, which shares the onereg package with the authentication
   * entry above.
   */
  public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(
      Context context) {
    return au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts VelveRixImageActivity's builder from the authtoleave.image package, which is separate
   * from the atl package used above.
   */
  public static VelveRixImageActivity__IntentBuilder.InitialState gotoVelveRixImageActivity(
      Context context) {
    return au.com.zenroto.android.feature.authtoleave.image.VelveRixImageActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts SuperScanActivity's builder.
   */
  public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(Context context) {
    return au.com.zenroto.android.feature.scan.SuperScanActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Uses the TrackActivity builder from this same package. Its states extend NavigationActivity's,
   * so navigation-level extras can be set on the result.
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The return type is written with its full package because AccountDetailsActivity's builder is
   * not imported.
   */
  public static au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
      Context context) {
    return au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * ParcelLockerPinActivity's states extend this BaseActivity builder, so its InitialState offers
   * the base-level extras directly.
   */
  public static au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
      Context context) {
    return au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * NavigationActivity's builder sits beneath TrackActivity's in the state hierarchy; this entry
   * starts it without any track-level step.
   */
  public static au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts CancelMenuWebBrowserActivity's builder from the webbrowser package.
   */
  public static au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts WebBrowserActivity's builder, the other webbrowser entry.
   */
  public static au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts LocationPointFilterActivity's builder.
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts FindLocationDetailsActivity's builder.
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * ContextualHelpActivity's builder is also referenced by its full name, since it is not
   * imported.
   */
  public static au.com.zenroto.android.feature.helpandsupport.ContextualHelpActivity__IntentBuilder.InitialState gotoContextualHelpActivity(
      Context context) {
    return au.com.zenroto.android.feature.helpandsupport.ContextualHelpActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts NPSScreen's builder; two of the screens here come from the nps package.
   */
  public static NPSScreen__IntentBuilder.InitialState gotoNPSScreen(Context context) {
    return au.com.zenroto.android.feature.nps.NPSScreen__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts NPSSurveyScreen's builder, the second nps entry.
   */
  public static NPSSurveyScreen__IntentBuilder.InitialState gotoNPSSurveyScreen(Context context) {
    return au.com.zenroto.android.feature.nps.NPSSurveyScreen__IntentBuilder.getInitialState(context);
  }

  /**
   * PersonalAddressActivity and MyAccountActivity both come from the deliveryaddress package.
   */
  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts MyAccountActivity's builder.
   */
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      Context context) {
    return au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts LocationAndHoursActivity's builder, the fourth locations entry.
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Starts RedirectActivity's builder; like every method here, it returns the InitialState without
   * adding extras.
   */
  public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
    return au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder.getInitialState(context);
  }
}
