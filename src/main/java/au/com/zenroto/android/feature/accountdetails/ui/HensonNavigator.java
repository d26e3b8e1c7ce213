/*
 * Gathers into one class a static entry point for each activity reachable from this package,
 * covering location, web browser, base, profile, account and verification screens, among others.
 * Each method passes the context to the matching IntentBuilder's getInitialState and returns that
 * starting state. Callers then set any extras the builder requires and build the intent from it.
 * The class holds no state, so its methods can be called in any order, from any context the
 * builders accept.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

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
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * The first seven entries match those of the navigator in the base env package, so both hand out
   * the same builders for these activities.
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The base activity can be reached directly here too, through the same builder chain the
   * subclasses' builders extend.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The entries from here on cover screens in other feature packages, such as mobile verification,
   * home address and delivery address.
   */
  public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(
      Context context) {
    return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
  }

  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(
      Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
      Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Each verification entry, whether ID, details, details flow or add collection point, returns
   * its own builder's initial state. What extras each one needs is set by that builder, not here.
   */
  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(
      Context context) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
  }

  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(
      Context context) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
    return VerifyIDActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This package's own activity adds no extras, so its initial state is already the all-set state
   * and can be turned into an intent at once.
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
      Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(
      Context context) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }
}
