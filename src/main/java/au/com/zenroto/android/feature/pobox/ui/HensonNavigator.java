/*
 * Collects static entry points that each start a Henson step-by-step intent builder for one
 * activity, covering the base, web browser, account, address, location and PO box detail screens.
 * Every method takes only a Context, passes it unchanged to that activity builder's
 * getInitialState, and returns the resulting initial state. Callers then set any required extras
 * before reaching the builder's all-set state. The class holds no state, so its methods can be
 * called in any order.
 */
package au.com.zenroto.android.feature.pobox.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

/**
 * Entry points for navigating to the Henson activities available to this module.
 */
public class HensonNavigator {
    /**
     * Intent builder for BaseActivity
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        // The base activity builder also supplies the AllSet type that the PO box detail builder's
        // own AllSet extends.
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for CancelMenuWebBrowserActivity
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for FindLocationDetailsActivity
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for LocationAndHoursActivity
     */
    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for LocationPointFilterActivity
     */
    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for MyAccountActivity
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for NavigationActivity
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for PersonalAddressActivity
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for PoBoxDetailActivity
     */
    public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(Context context) {
        // Builds an Intent whose target class is looked up by its fully qualified name at runtime,
        // pairs it with a fresh Bundler, and starts directly at the ResolvedAllSet state, since
        // this builder declares no required steps of its own. Each call therefore yields a new,
        // independent intent.
        return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Intent builder for WebBrowserActivity
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        // Web browser screens have two entry points, this one and the cancel-menu variant above,
        // and each returns its own builder type.
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
