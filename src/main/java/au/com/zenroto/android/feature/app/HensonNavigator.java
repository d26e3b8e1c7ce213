/*
 * Gathers one static entry point per activity intent builder, forty-one in all, so callers start
 * every screen navigation from a single class. Each goto method takes a Context and returns the
 * InitialState of that activity's builder by calling the builder's static getInitialState with the
 * context unchanged. Any options or extras a screen takes are set by chaining on the returned
 * InitialState. The steps after this call therefore depend on each builder and not on this class.
 * @NonNull on ctx is only an annotation, and nothing here checks it, so a null context goes
 * straight to the builder.
 */
package au.com.zenroto.android.feature.app;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.atl.ui.VelveRixActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.ui.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.info.ui.InformationActivity__IntentBuilder;
import au.com.zenroto.android.feature.intro.ui.WelcomeActivity__IntentBuilder;
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.more.ui.MoreListActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.MakePaymentActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PayBillActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PaymentDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.ui.PoBoxDetailActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.permissions.ui.PermissionActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity__IntentBuilder;
import au.com.zenroto.android.feature.redirect.ui.RedirectActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * The class has no fields and only static methods, so callers never need an instance; it keeps the
 * default public constructor.
 */
public class HensonNavigator {
  /**
   * BaseActivity's builder sits in the base activity package. Like every method below,
   * getInitialState is called anew on each use, and nothing is cached here between navigations.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(@NonNull Context ctx) {
    return BaseActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * Web browser screens have two entry points, this one and the cancel-menu variant next. They
   * return different InitialState types, so a call site picks its screen by which method it calls,
   * not by an option.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(@NonNull Context ctx) {
    return WebBrowserActivity__IntentBuilder.getInitialState(ctx);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(@NonNull Context ctx) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * The context passes through untouched, so whichever context the caller holds, activity or
   * application, is what the builder receives.
   */
  public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(@NonNull Context ctx) {
    return RedirectActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * NavigationActivity's builder is under base.ui.activity.navigation, beside the base and web
   * browser builders.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(@NonNull Context ctx) {
    return NavigationActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * TrackActivity comes from track.ui, while ParcelLockerPinActivity further down comes from
   * track.parcellocker.ui. Moving either package means updating its import here.
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(@NonNull Context ctx) {
    return TrackActivity__IntentBuilder.getInitialState(ctx);
  }

  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
      @NonNull Context ctx) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(ctx);
  }

  public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(
      @NonNull Context ctx) {
    return MoreListActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * DispatchActivity's builder belongs to postlogin.ui, and PermissionActivity's to
   * postlogin.permissions.ui. They are separate methods with separate return types.
   */
  public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(
      @NonNull Context ctx) {
    return DispatchActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * FindPostcodeActivity and ClusterMapItemActivity both draw their builders from postcode.ui.
   */
  public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(@NonNull Context ctx) {
    return FindPostcodeActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * SuperScanActivity's builder is the only one taken from the scan ui package.
   */
  public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(
      @NonNull Context ctx) {
    return SuperScanActivity__IntentBuilder.getInitialState(ctx);
  }

  public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(@NonNull Context ctx) {
    return ClusterMapItemActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * VelveRixActivity's builder comes from the atl ui package.
   */
  public static VelveRixActivity__IntentBuilder.InitialState gotoVelveRixActivity(
      @NonNull Context ctx) {
    return VelveRixActivity__IntentBuilder.getInitialState(ctx);
  }

  public static PermissionActivity__IntentBuilder.InitialState gotoPermissionActivity(
      @NonNull Context ctx) {
    return PermissionActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * PersonalAddressActivity and MyAccountActivity both come from deliveryaddress.ui, while
   * ProfileHomeAddressActivity, between them, comes from homeaddress.ui.
   */
  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      @NonNull Context ctx) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(ctx);
  }

  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(
      @NonNull Context ctx) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(ctx);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      @NonNull Context ctx) {
    return MyAccountActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * ProfileVerifyMobileActivity and VerifyDocumentActivity use builders from verifymobile.ui and
   * verifydocument.ui, which are apart from the four ev.ui verify screens at the end.
   */
  public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(
      @NonNull Context ctx) {
    return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(ctx);
  }

  public static VerifyDocumentActivity__IntentBuilder.InitialState gotoVerifyDocumentActivity(@NonNull Context ctx) {
    return VerifyDocumentActivity__IntentBuilder.getInitialState(ctx);
  }

  public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(
      @NonNull Context ctx) {
    return InformationActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * PaymentDetailsActivity shares paybill.ui with PayBillActivity and MakePaymentActivity further
   * down, though the three methods are not next to each other.
   */
  public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(
      @NonNull Context ctx) {
    return PaymentDetailsActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * LocationPointFilterActivity is one of four locations.ui entry points. The others are
   * CollectionDetails, LocationAndHours and FindLocationDetails near the end.
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      @NonNull Context ctx) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(ctx);
  }

  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(
      @NonNull Context ctx) {
    return EducationActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * CollectionDelegationActivity and AddCollectionPointActivity each come from their own package,
   * collectiondelegation.ui and collectionpoint.ui.
   */
  public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(
      @NonNull Context ctx) {
    return CollectionDelegationActivity__IntentBuilder.getInitialState(ctx);
  }

  public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(
      @NonNull Context ctx) {
    return AddCollectionPointActivity__IntentBuilder.getInitialState(ctx);
  }

  public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(
      @NonNull Context ctx) {
    return PoBoxDetailActivity__IntentBuilder.getInitialState(ctx);
  }

  public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(
      @NonNull Context ctx) {
    return DeliveryPreferenceActivity__IntentBuilder.getInitialState(ctx);
  }

  public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(
      @NonNull Context ctx) {
    return NotificationPreferencesActivity__IntentBuilder.getInitialState(ctx);
  }

  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      @NonNull Context ctx) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(ctx);
  }

  public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(
      @NonNull Context ctx) {
    return PayBillActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * ctx passes through unchanged, so the builder, not this method, decides how the context is used
   * when the intent is built.
   */
  public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(@NonNull Context ctx) {
    return MakePaymentActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * WelcomeActivity comes from intro.ui and WhatsNewActivity from intro.whatsnew.ui. They are
   * separate builders despite the shared intro prefix.
   */
  public static WelcomeActivity__IntentBuilder.InitialState gotoWelcomeActivity(
      @NonNull Context ctx) {
    return WelcomeActivity__IntentBuilder.getInitialState(ctx);
  }

  public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(
      @NonNull Context ctx) {
    return CollectionDetailsActivity__IntentBuilder.getInitialState(ctx);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      @NonNull Context ctx) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(ctx);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(@NonNull Context ctx) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * VerifyIDAddCollectionPointActivity, VerifyIDActivity, VerifyDetailsActivity and
   * VerifyDetailsFlowActivity all take builders from ev.ui. Each still returns its own
   * InitialState, so the chained steps can differ per screen.
   */
  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(@NonNull Context ctx) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(ctx);
  }

  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(
      @NonNull Context ctx) {
    return VerifyIDActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * MPBLandingActivity's builder is in the mypostbusiness ui package.
   */
  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
      @NonNull Context ctx) {
    return MPBLandingActivity__IntentBuilder.getInitialState(ctx);
  }

  public static WhatsNewActivity__IntentBuilder.InitialState gotoWhatsNewActivity(
      @NonNull Context ctx) {
    return WhatsNewActivity__IntentBuilder.getInitialState(ctx);
  }

  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(
      @NonNull Context ctx) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(ctx);
  }

  /**
   * Adding a screen means importing its builder and adding one more method of this same shape;
   * nothing else in the class has to change.
   */
  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(
      @NonNull Context ctx) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(ctx);
  }
}
