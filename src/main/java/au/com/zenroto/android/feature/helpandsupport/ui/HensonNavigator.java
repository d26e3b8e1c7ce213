/*
 * Static entry points for starting activities: each method passes the Context to the matching
 * activity's IntentBuilder.getInitialState and returns that starting state. Callers then chain
 * through the returned state's required steps to an all-set state before they have an Intent. The
 * targets come from the base, web browser, navigation and locations packages, and each method only
 * delegates, holding no state.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {

  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The returned type is the builder's own InitialState, so the steps that can follow are fixed by
   * that activity's builder, not by this class.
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

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
