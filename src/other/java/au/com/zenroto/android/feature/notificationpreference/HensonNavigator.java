/*
 * Gives one static entry point per destination activity for starting an intent-building chain.
 * Each goto method forwards its Context to that activity's IntentBuilder and returns the
 * InitialState it gets back. The nine destinations cover the base, navigation, web browser,
 * account, address and location screens. No method adds extras itself, so callers continue the
 * chain on the returned state.
 */
package au.com.zenroto.android.feature.notificationpreference;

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

@SuppressWarnings("all")
public class HensonNavigator {
      /**
       * Nothing is kept here between calls, so every call returns a fresh state from the builder,
       * and two chains started from the same method do not share extras.
       */
      public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

    /**
     * This cancel-menu browser has its own builder, separate from the one gotoWebBrowserActivity
     * uses, so a caller must pick the method for the exact activity it wants to start.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

    /**
     * The three location methods each start a separate builder, so extras set on one chain apply
     * only to the activity that chain targets.
     */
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
     * The account and personal address screens each get their own entry point, with no shared
     * state between the two chains.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
