/*
 * Gives one static entry point per activity for starting an intent builder: each goto method takes
 * a Context, passes it to the matching __IntentBuilder's getInitialState and returns that
 * builder's InitialState unchanged. The class holds no state, so its methods can be called in any
 * order and any number of times, and each call starts a fresh builder. Callers go on from the
 * returned state to add extras and build the Intent. The welcome and what's-new builders shown in
 * this package start from a state that already counts as fully resolved.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;

/**
 * Holds only static methods, and none of them checks its Context. In the builders shown, the
 * Context goes straight into the new Intent together with the activity class, so a null Context
 * fails there, not here.
 */
public class HensonNavigator {
  /**
   * Derives from activity 'AuthenticationActivity'
   */
  public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(
      android.content.Context context) {
    return AuthenticationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'BaseActivity'
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
      android.content.Context context) {
    // BaseActivity has an entry like any concrete screen, so its builder can be started on its own
    // and not only through subclasses.
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'CancelMenuWebBrowserActivity'
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      android.content.Context context) {
    // Each goto method returns the nested InitialState type of its own builder, so the states of
    // different activities cannot be mixed up at compile time.
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'FindLocationDetailsActivity'
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      android.content.Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'LocationAndHoursActivity'
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      android.content.Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'LocationPointFilterActivity'
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      android.content.Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'NavigationActivity'
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      android.content.Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'ParcelLockerPinActivity'
   */
  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      android.content.Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'RegistrationActivity'
   */
  public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(
      android.content.Context context) {
    return RegistrationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'TrackActivity'
   */
  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(
      android.content.Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'WebBrowserActivity'
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      android.content.Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'WelcomeActivity'
   */
  public static WelcomeActivity__IntentBuilder.InitialState gotoWelcomeActivity(
      android.content.Context context) {
    // WelcomeActivity__IntentBuilder sits in this same package, which is why it has no import. Its
    // InitialState extends ResolvedAllSet, so no required-argument step stands between this call
    // and building the Intent.
    return WelcomeActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Derives from activity 'WhatsNewActivity'
   */
  public static WhatsNewActivity__IntentBuilder.InitialState gotoWhatsNewActivity(
      android.content.Context context) {
    // WhatsNewActivity__IntentBuilder is also same-package and also starts resolved. The
    // fromLaunch extra that the what's-new screen reads is optional, so leaving it out still gives
    // a startable Intent.
    return WhatsNewActivity__IntentBuilder.getInitialState(context);
  }
}
