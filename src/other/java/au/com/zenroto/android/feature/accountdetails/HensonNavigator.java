/*
 * Collects nineteen static entry points, one for each activity's Henson intent builder, so callers
 * can start navigation from one class without importing every builder. Each goto method takes the
 * current Context, delegates to that builder's getInitialState and returns the first state.
 * Nothing is stored between calls. The target activities come from several feature packages, not
 * only account details, and the methods are ordered alphabetically by activity name.
 */
package au.com.zenroto.android.feature.accountdetails;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity__IntentBuilder;

public class HensonNavigator {

  /**
   * The state returned here is already the account details builder's resolved state, because that
   * builder declares no extras of its own.
   */
  public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context currentContext) {
    return AccountDetailsActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * The authentication and registration builders live in separate onereg packages, and each
   * returns its own state type.
   */
  public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(Context currentContext) {
    return AuthenticationActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * BaseActivity has its own entry point; the account details builder reuses this builder's AllSet
   * setters through inheritance.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context currentContext) {
    return BaseActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * The cancel-menu web browser and the plain web browser both come from the webbrowser package
   * but have separate builders, so this method and gotoWebBrowserActivity return different state
   * types.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context currentContext) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context currentContext) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context currentContext) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context currentContext) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * This entry point and gotoMyAccountActivity are kept in this order because uppercase P sorts
   * before lowercase y.
   */
  public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context currentContext) {
    return MPBLandingActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context currentContext) {
    return MyAccountActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context currentContext) {
    return NavigationActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context currentContext) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context currentContext) {
    return ProfileHomeAddressActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(Context currentContext) {
    return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(Context currentContext) {
    return RegistrationActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * VerifyDetails and VerifyDetailsFlow are distinct activities with distinct builders, so
   * choosing the wrong method still compiles but opens a different activity.
   */
  public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context currentContext) {
    return VerifyDetailsActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context currentContext) {
    return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(currentContext);
  }

  /**
   * VerifyID and VerifyIDAddCollectionPoint have separate builders, and each goto method returns
   * only its own activity's state type.
   */
  public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context currentContext) {
    return VerifyIDActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context currentContext) {
    return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(currentContext);
  }

  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context currentContext) {
    return WebBrowserActivity__IntentBuilder.getInitialState(currentContext);
  }
}
