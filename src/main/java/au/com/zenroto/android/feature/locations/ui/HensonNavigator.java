/*
 * Provides one static entry point for each of fifteen activities across several feature packages
 * that are launched through Dart/Henson intent builders. Each goto method only forwards the
 * Context to that activity's getInitialState and returns the starting builder state. No state is
 * kept between calls, so the methods can be called in any order and each call starts a new
 * builder.
 */
package au.com.zenroto.android.feature.locations.ui;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.ui.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

/**
 * Henson navigator that gives the initial intent builder state for each activity
 */
public class HensonNavigator {
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
      Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * BaseActivity has its own entry point, so an intent can target it directly and not only through
   * its subclasses.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(
      Context context) {
    return CollectionDelegationActivity__IntentBuilder.getInitialState(context);
  }

  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context) {
    return EducationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Targets the activity whose fields are filled by FindLocationDetailsActivity__MemberInjector
   * and whose model is attached by FindLocationDetailsActivity__NavigationModelBinder.
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Resolves to LocationAndHoursActivity__IntentBuilder.getInitialState. That method finds the
   * activity class by its name string and starts with a new Bundler, and its states inherit
   * NavigationActivity's builder.
   */
  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Resolves to LocationPointFilterActivity__IntentBuilder.getInitialState. Its states extend
   * BaseActivity's builder directly, so only BaseActivity-level setters are on the chain.
   */
  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
      Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * LocationAndHoursActivity's AllSet extends the AllSet of the builder returned here.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
      Context context) {
    return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
    return TrackActivity__IntentBuilder.getInitialState(context);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }
}
