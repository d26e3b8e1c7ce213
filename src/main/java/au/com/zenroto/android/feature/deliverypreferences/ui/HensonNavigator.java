/*
 * Collects, in one class, a static entry point for each activity intent builder this module can
 * reach. These include builders from the base, delivery address and locations packages. Each goto
 * method only forwards the Context to that builder's getInitialState and returns the state it gets
 * back. Adding extras and building the Intent are left to that builder's own chain. Calls share no
 * state, so each goto call starts its own chain.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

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
 * Entry points to the intent builders of the activities reachable from this module.
 */
public class HensonNavigator {
  /**
   * This builder's AllSet is the class that DeliveryPreferenceActivity's builder states extend.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
      Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This builder is separate from gotoWebBrowserActivity; each starts the chain for its own
   * activity class.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This is the one builder defined in this package. Its InitialState already extends
   * ResolvedAllSet and inherits only the base builder's setters.
   */
  public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(
      Context context) {
    return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The three locations builders follow, each reached in the same way through its own
   * getInitialState.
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
   * The two delivery address builders are forwarded in the same way.
   */
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      Context context) {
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
