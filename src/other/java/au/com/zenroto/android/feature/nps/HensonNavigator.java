package au.com.zenroto.android.feature.nps;

import android.content.Context;

/**
 * Auto-generated Henson navigator to configure intents used for activities, fragments and services.
 */
public class HensonNavigator {


  /**
   * Creates an {@link au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    // Hands off to the activity's own builder. If that activity's extras change, the returned
    // state type changes, and so does every caller's chain.
    return au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    // Hands off the same way. The returned state follows CancelMenuWebBrowserActivity's builder.
    return au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    // Hands off the same way. The returned state follows FindLocationDetailsActivity's builder.
    return au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
    // Hands off the same way. The returned state follows LocationAndHoursActivity's builder.
    return au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
    // Hands off the same way. The returned state follows LocationPointFilterActivity's builder.
    return au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    // Hands off the same way. The returned state follows NavigationActivity's builder.
    return au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
    // Hands off the same way. The returned state follows ParcelLockerPinActivity's builder.
    return au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    // Hands off the same way. The returned state follows TrackActivity's builder.
    return au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder.getInitialState(context);
  }


  /**
   * Creates an {@link au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState} instance.
   *
   * @param context android context
   * @return initial state for the intent builder
   */
  public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    // Hands off the same way. The returned state follows WebBrowserActivity's builder.
    return au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

}
