/*
 * Gives one static entry point per activity for building its launch Intent. Each goto method
 * passes the Context straight to that activity's IntentBuilder and returns the builder's
 * InitialState, from which the caller continues the chain. The class keeps no state, and the
 * methods differ only in which builder they call, so adding a destination means adding one method
 * of the same form.
 */
package au.com.zenroto.android.feature.scan;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {

  /**
   * Returns the first builder state rather than an Intent.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The web-browser and location entries forward to builders in other feature packages.
   */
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

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This builder is in this package; it targets the activity by class name and shares one Bundler
   * across its states.
   */
  public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(Context context) {
    return SuperScanActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
