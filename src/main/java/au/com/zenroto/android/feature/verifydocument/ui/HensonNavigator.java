/*
 * Gathers static entry points that each start building an Intent for one activity. Each method
 * passes the caller's Context straight to the matching builder's getInitialState and returns what
 * it yields. Callers then add extras on the returned state and finish the Intent themselves. The
 * class keeps no state, so its methods can be called in any order and from any place that has a
 * Context.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder;

public class HensonNavigator {
    /**
     * Like every method here, this only forwards the Context, so any failure comes from the
     * builder it calls.
     */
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

    public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(final Context context) {
        return SuperScanActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Returns a state holding a new Intent aimed at VerifyDocumentActivity and an empty Bundler of
     * extras.
     */
    public static VerifyDocumentActivity__IntentBuilder.InitialState gotoVerifyDocumentActivity(final Context context) {
        return VerifyDocumentActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
