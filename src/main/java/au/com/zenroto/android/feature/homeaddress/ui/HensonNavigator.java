/*
 * Gathers static entry points that each start a Henson intent-building chain for one activity, so
 * callers can reach screens of several features through a single class. Every method takes a
 * Context and passes it to the matching IntentBuilder's getInitialState. It returns that builder's
 * InitialState, from which the caller sets extras and obtains the Intent. The class holds no
 * fields and keeps no state between calls.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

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

public class HensonNavigator {
  public static  MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      Context context) {
    // Each goto method follows this same pattern: pass the context straight through and return the
    // builder's initial state unchanged.
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static  PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static  LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This is the only target declared in this package; its builder looks up the activity class by
   * its fully qualified name rather than by a class literal.
   */
  public static  ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(
      Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static  FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static  LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static  WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static  NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Returns the base activity's builder state; ProfileHomeAddressActivity's builder forwards to
   * this same base builder for its shared extras.
   */
  public static  au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
      Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static  au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
