/*
 * Gathers static entry points for starting Activities. Each goto method takes a Context and
 * returns the initial state of that Activity's intent builder, from which the caller continues
 * building the launch Intent. No method here keeps state; all the work is done by the builder
 * class it delegates to.
 */
package au.com.zenroto.android.feature.info.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

/**
 * Entry points for navigating between Activities.
 * <p>
 * <em>Covers the following Activities:</em>
 * <ul>
 *   <li>BaseActivity</li>
 *   <li>CancelMenuWebBrowserActivity</li>
 *   <li>FindLocationDetailsActivity</li>
 *   <li>InformationActivity</li>
 *   <li>LocationAndHoursActivity</li>
 *   <li>LocationPointFilterActivity</li>
 *   <li>NavigationActivity</li>
 *   <li>WebBrowserActivity</li>
 * </ul>
 */
public class HensonNavigator {
  /**
   * Returns the builder state for BaseActivity itself, the base that InformationActivity's builder
   * states extend.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Each goto method is a one-line delegation; adding an Activity means adding a method that calls
   * its builder's getInitialState the same way.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The InformationActivity builder resolves the Activity class by its fully qualified name at
   * runtime and starts with an empty Bundler, so no extras are set yet.
   */
  public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(Context context) {
    return InformationActivity__IntentBuilder.getInitialState(context);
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
