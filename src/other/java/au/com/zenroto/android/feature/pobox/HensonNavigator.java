/*
 * Gives one static entry point per activity for building launch intents. Each goto method passes
 * the Context to that activity's IntentBuilder and returns its InitialState, from which the caller
 * continues the builder chain. The class keeps no state between calls. For PoBoxDetailActivity,
 * each call makes a fresh Intent and Bundler. Only the PoBoxDetailActivity builder lives in this
 * package; the others come from the base, deliveryaddress and locations packages.
 */
package au.com.zenroto.android.feature.pobox;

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

public class HensonNavigator {
  /**
   * Starts the PoBoxDetailActivity chain. The builder looks up that activity class by its fully
   * qualified name at run time rather than through a class literal.
   */
  public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(
      Context context) {
    return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Targets the base activity directly. Its builder also supplies the AllSet type that the
   * PoBoxDetailActivity builder extends.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * There are two web browser entries: the CancelMenu one opens a separate activity class with its
   * own builder, so callers must choose the one they mean.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }
}
