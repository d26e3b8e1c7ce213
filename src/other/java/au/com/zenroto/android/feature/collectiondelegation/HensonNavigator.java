package au.com.zenroto.android.feature.collectiondelegation;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

/**
 * Static navigation entry points for the collection delegation feature. Each method passes the
 * caller's Context unchanged to one activity's intent builder and returns the builder's initial
 * state, which the caller then continues to fill in. No state is kept, so the methods do not
 * depend on call order. The destinations are address and account screens, location lookup, the
 * collection delegation screen itself, and the shared base and web browser screens.
 */
public class HensonNavigator {
    /**
     * The personal address and my account screens come from the deliveryaddress package, while the
     * profile home address screen comes from the homeaddress package.
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
            Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * These three location entries match the ones in the bill payment navigator, but each package
     * keeps its own copy, so a change to one does not reach the other.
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
     * This is the feature's own screen, and it is the only destination declared in the
     * collectiondelegation ui package.
     */
    public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(
            Context context) {
        return CollectionDelegationActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(
            Context context) {
        return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(
            Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The last four entries reuse the shared base activity builders, as the bill payment navigator
     * also does.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
