/*
 * Offers one static entry point per activity for building launch intents with Dart Henson. Each
 * gotoX method passes the Context to that activity's IntentBuilder.getInitialState and returns the
 * resulting InitialState. Callers then chain the builder's extra setters on that state, so the
 * extras on offer depend on each activity's builder. The class holds no state, and nothing here
 * checks the Context.
 */
package au.com.zenroto.android.feature.redirect.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

/**
 * Returns the MyAccountActivity builder's starting state; like every method here, it adds no
 * extras itself.
 */
public class HensonNavigator { public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * Targets its own builder class, separate from the one gotoVerifyIDActivity uses further down.
   */
  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(
      Context context) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
  }
  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }
  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(
      Context context) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
  }
  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(
      Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * Distinct from gotoVerifyDetailsActivity: each targets a separate builder class, so choosing
   * the wrong one starts the other activity.
   */
  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(
      Context context) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
  }
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * For RedirectActivity, getInitialState creates an Intent whose target class is looked up by its
   * fully qualified name. The returned state offers trackingNumber and isDeeplink setters on top
   * of the base ones.
   */
  public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
    return RedirectActivity__IntentBuilder.getInitialState(context);
  }
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * The setters of BaseActivity__IntentBuilder.AllSet are inherited by the RedirectActivity
   * builder's states, because its AllSet extends that one.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * The setters on the returned state come from ParcelLockerPinActivity__IntentBuilder, not from
   * this class.
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }
  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
    return VerifyIDActivity__IntentBuilder.getInitialState(context);
  }
  /**
   * Choose between this method and gotoCancelMenuWebBrowserActivity by the target activity; they
   * use separate builders.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  } }
