/*
 * Gives one entry point for starting the intent builders of activities across the base, locations
 * and postcode packages. Each gotoX method takes a Context and returns, unchanged, the
 * InitialState from the matching builder's getInitialState. Callers then follow that builder's
 * state chain. ClusterMapItemActivity starts with a required step, while FindPostcodeActivity's
 * InitialState is already fully set.
 */
package au.com.zenroto.android.feature.postcode.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * BaseActivity's own builder; the AllSet classes of the postcode builders extend
   * BaseActivity__IntentBuilder.AllSet, so its options also appear at the end of those chains.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Returns a required-sequence state. trackRes has to be supplied, because
   * ClusterMapItemActivityNavigationModel__ExtraBinder throws IllegalStateException when that
   * extra is absent.
   */
  public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(Context context) {
    return au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    return au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * FindPostcodeActivity needs no extras, so the state returned here is already a ResolvedAllSet.
   */
  public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(Context context) {
    return au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
    return au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
