package au.com.zenroto.android.feature.postlogin.ui;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.ui.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity__IntentBuilder;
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
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * One entry point for the intent builders of activities across feature packages. Each method only
 * forwards the context, unchanged, to that activity's own builder and returns its InitialState. No
 * extras are set here; callers chain any extras on the returned state. To add an activity, add a
 * matching goto method. Removing a builder breaks every caller of its goto method at compile time.
 */
public class HensonNavigator {

  /**
   * Builder for {@link AccountDetailsActivity}.
   * @param context the context
   * @return InitialState
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link AddCollectionPointActivity}.
   * @param context the context
   * @return InitialState
   */
  public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context) {
    return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link BaseActivity}.
   * @param context the context
   * @return InitialState
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    // Returns the base builder itself, the one every activity builder here extends.
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link CancelMenuWebBrowserActivity}.
   * @param context the context
   * @return InitialState
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link CollectionDetailsActivity}.
   * @param context the context
   * @return InitialState
   */
  public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context) {
    return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link DispatchActivity}.
   * @param context the context
   * @return InitialState
   */
  public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(Context context) {
    return DispatchActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link EducationActivity}.
   * @param context the context
   * @return InitialState
   */
  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context) {
    return EducationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link FindLocationDetailsActivity}.
   * @param context the context
   * @return InitialState
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link LocationAndHoursActivity}.
   * @param context the context
   * @return InitialState
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link LocationPointFilterActivity}.
   * @param context the context
   * @return InitialState
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link MPBLandingActivity}.
   * @param context the context
   * @return InitialState
   */
  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link MakePaymentActivity}.
   * @param context the context
   * @return InitialState
   */
  public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(Context context) {
    return MakePaymentActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link MoreListActivity}.
   * @param context the context
   * @return InitialState
   */
  public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(Context context) {
    return MoreListActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link MyAccountActivity}.
   * @param context the context
   * @return InitialState
   */
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link NavigationActivity}.
   * @param context the context
   * @return InitialState
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link NotificationPreferencesActivity}.
   * @param context the context
   * @return InitialState
   */
  public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(Context context) {
    return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link ParcelLockerPinActivity}.
   * @param context the context
   * @return InitialState
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link PayBillActivity}.
   * @param context the context
   * @return InitialState
   */
  public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(Context context) {
    return PayBillActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link PaymentDetailsActivity}.
   * @param context the context
   * @return InitialState
   */
  public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(Context context) {
    return PaymentDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link PersonalAddressActivity}.
   * @param context the context
   * @return InitialState
   */
  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link ProfileHomeAddressActivity}.
   * @param context the context
   * @return InitialState
   */
  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link ProfileVerifyMobileActivity}.
   * @param context the context
   * @return InitialState
   */
  public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(Context context) {
    return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link TrackActivity}.
   * @param context the context
   * @return InitialState
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link VerifyDetailsActivity}.
   * @param context the context
   * @return InitialState
   */
  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context context) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link VerifyDetailsFlowActivity}.
   * @param context the context
   * @return InitialState
   */
  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context context) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link VerifyIDActivity}.
   * @param context the context
   * @return InitialState
   */
  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
    return VerifyIDActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link VerifyIDAddCollectionPointActivity}.
   * @param context the context
   * @return InitialState
   */
  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context context) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Builder for {@link WebBrowserActivity}.
   * @param context the context
   * @return InitialState
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
