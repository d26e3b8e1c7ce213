/*
 * Offers a smaller set of the same static entry points for the onereg package: each of the eleven
 * methods forwards its Context to one activity's __IntentBuilder.getInitialState and returns the
 * InitialState as is. Each of these methods also exists with the same name and return type in the
 * onboarding package's HensonNavigator, so both classes reach those screens the same way. There
 * are no fields or shared state, so call order does not matter.
 */
package au.com.zenroto.android.feature.onereg;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;

/**
 * Holds only static methods and no fields, so an instance would carry nothing useful.
 */
public class HensonNavigator {

    /**
     * Locations hours screen, delegating the same way as its onboarding counterpart.
     */
    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Location point filter entry, forwarded unchanged to its builder.
     */
    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Authentication screen from this package's authentication subpackage.
     */
    public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(Context context) {
        return AuthenticationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Builder for the plain web browser; the cancel-menu variant follows.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Cancel-menu web browser variant from base.activity.webbrowser.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Navigation activity entry, with the context passed through without checks.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * BaseActivity builder from base.activity.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Registration screen from the onereg.registration subpackage.
     */
    public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(Context context) {
        return RegistrationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MPB landing screen from mypostbusiness.
     */
    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Account details screen, returning the builder's InitialState directly.
     */
    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Find-location details screen, the last entry; like the others it holds no state.
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

}
