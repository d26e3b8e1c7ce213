/*
 * Collects static entry points to the intent builders of ten activities, one of them
 * ProfileHomeAddressActivity from this package. Each gotoX method passes the context to that
 * builder's getInitialState and returns the first state of its chain. Callers then add extras and
 * build the Intent from that state. The class holds no state, and each call starts a separate
 * builder with its own Intent and Bundler.
 */
package au.com.zenroto.android.feature.homeaddress;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

/**
 * A series of helper methods for constructing the intent builders used to launch activities.
 */
public class HensonNavigator {

  /**
   * Opens a chain for BaseActivity directly, with no extras added yet.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The MyAccountActivity and PersonalAddressActivity builders come from the deliveryaddress
   * package.
   */
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Its InitialState extends ResolvedAllSet, so the chain starts at the all-set state with no
   * required step.
   */
  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Like every method here, this only delegates and adds nothing to the returned builder state.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
