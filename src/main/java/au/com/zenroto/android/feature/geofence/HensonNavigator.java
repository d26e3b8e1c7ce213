/*
 * Gives one static entry point per activity for starting an intent builder. Each goto method takes
 * a Context and returns the InitialState of that activity's IntentBuilder, the first step callers
 * chain from. The class holds no state and only delegates, so adding an activity means adding one
 * matching method.
 */
package au.com.zenroto.android.feature.geofence;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

/**
 * Every method is static, so callers never need an instance.
 */
public class HensonNavigator {
  /**
   * Each goto method returns only the builder's initial state. No Intent is created or started
   * here, so callers must finish the chain and start the activity themselves.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The methods are ordered alphabetically by activity name, not by package, so deliveryaddress
   * builders sit between the locations and base ones.
   */
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context
      context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
