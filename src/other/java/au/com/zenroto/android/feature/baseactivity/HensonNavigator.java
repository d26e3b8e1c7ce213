/*
 * Static entry points that start intent building for eleven activities. Each method hands its
 * context straight to the matching generated builder's getInitialState and returns that builder's
 * initial state unchanged, so the caller then continues the chain on the returned object. The
 * class holds no fields, so calls cannot affect one another through it. A change to any target
 * activity's builder shows up here only as a change in the InitialState type returned.
 */
package au.com.zenroto.android.feature.baseactivity;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.PoBoxDetailActivity__IntentBuilder;

public class HensonNavigator {
  @NonNull
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(@NonNull Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Separate from gotoWebBrowserActivity below. Each uses its own builder class from the
   * webbrowser package, so their initial states are different types.
   */
  @NonNull
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      @NonNull Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(
      @NonNull Context context) {
    return EducationActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      @NonNull Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      @NonNull Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      @NonNull Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * MyAccountActivity and PersonalAddressActivity both come from the deliveryaddress package, but
   * each has its own builder and entry point here.
   */
  @NonNull
  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
      @NonNull Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      @NonNull Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      @NonNull Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(
      @NonNull Context context) {
    return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Returns WebBrowserActivity's initial state, which is distinct from the cancel-menu variant
   * above.
   */
  @NonNull
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      @NonNull Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
