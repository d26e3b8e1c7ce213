/*
 * Gathers static entry points that each begin building an Intent for one activity. Every method
 * passes the caller's Context unchanged to that activity builder's getInitialState and returns the
 * resulting state, on which callers add extras and build the Intent. Nothing is stored between
 * calls, so the methods are independent of each other and of call order.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(final Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(final Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(final Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(final Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(final Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(final Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Returns a state holding a new Intent aimed at ProfileVerifyMobileActivity and an empty
     * Bundler.
     */
    public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(final Context context) {
        return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
