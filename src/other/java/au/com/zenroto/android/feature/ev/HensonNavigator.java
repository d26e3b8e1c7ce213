/*
 * Gives one static entry point per activity for building launch intents with Dart's Henson. Each
 * gotoX method takes a Context and returns the InitialState from that activity's __IntentBuilder.
 * Nothing is stored here and no activity is started: the caller gets a state object to continue
 * with. The builders come from several feature packages. The VerifyDetails and VerifyID builders
 * sit in this package, so they need no import.
 */
package au.com.zenroto.android.feature.ev;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity__IntentBuilder;

public class HensonNavigator {

  /**
   * Every entry has this shape: the Context goes unchanged to the builder's static
   * getInitialState, and its result is returned as is.
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * BaseActivity has its own entry. Its injector and intent builder also serve as the parent steps
   * for the verify-details activities' injectors and builders.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This web browser variant has an entry separate from WebBrowserActivity, so each gets its own
   * builder and state types.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(Context context) {
    return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
    return MPBLandingActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(Context context) {
    return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The builder for this activity looks up the class by its full name at run time through
   * ActivityClassFinder and pairs the Intent with a new Bundler. The returned state therefore
   * carries no extras yet.
   */
  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context context) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * This entry works the same way but targets VerifyDetailsFlowActivity. Its InitialState is a
   * ResolvedAllSet, so the value returned here already has the resolved state type.
   */
  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context context) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Like the entries above, this one only delegates to the builder's getInitialState and adds no
   * extras of its own.
   */
  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
    return VerifyIDActivity__IntentBuilder.getInitialState(context);
  }

  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context context) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The plain web browser entry is listed last because the methods follow alphabetical order by
   * activity name.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

}
