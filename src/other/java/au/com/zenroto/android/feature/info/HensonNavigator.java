/*
 * Offers one static entry point per activity, each returning the InitialState of that activity's
 * IntentBuilder. Every method simply forwards its Context to the matching getInitialState and
 * returns the result unchanged. Callers continue from that state to build the Intent. The context
 * passed in is the one that builder uses to create its Intent.
 */
package au.com.zenroto.android.feature.info;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {

  /**
   * The returned state type belongs to CancelMenuWebBrowserActivity__IntentBuilder, so the next
   * calls available are whatever that builder's states define.
   */
  @NonNull
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      @NonNull final Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      @NonNull final Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      @NonNull final Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      @NonNull final Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
      @NonNull final Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      @NonNull final Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This is the only activity in this package reached from here; its builder adds no options of
   * its own beyond the BaseActivity ones.
   */
  @NonNull
  public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(
      @NonNull final Context context) {
    return InformationActivity__IntentBuilder.getInitialState(context);
  }

  @NonNull
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      @NonNull final Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }
}
