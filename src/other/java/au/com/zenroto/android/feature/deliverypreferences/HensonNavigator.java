/*
 * Collects entry points for building Intents to the app's activities: each goto method takes a
 * Context and returns the InitialState of that activity's intent builder, from which callers chain
 * extras and then build the Intent. The methods hold no state and only delegate, so adding an
 * activity means adding one more method that forwards to its builder's getInitialState.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {

    /**
     * Returns a builder for BaseActivity; the Context given is the one the Intent is created
     * against.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(
            Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
            Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Delegates to DeliveryPreferenceActivity__IntentBuilder, whose InitialState needs no further
     * extras before the Intent can be built.
     */
    public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(
            Context context) {
        return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This and the next two builders come from the locations package.
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
            Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
            Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
            Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MyAccountActivity and PersonalAddressActivity builders come from the delivery address
     * package.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
            Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * NavigationActivity's builder comes from the base activity navigation package rather than
     * this feature.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
            Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
            Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The web browser builders, here and for CancelMenuWebBrowserActivity, come from the base
     * activity webbrowser package.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
            Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
