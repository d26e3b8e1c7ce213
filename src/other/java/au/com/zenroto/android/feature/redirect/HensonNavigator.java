/*
 * Gives one static entry point per activity for a typed intent builder. Each goto method passes
 * the context to that activity's IntentBuilder.getInitialState and returns the state it produces.
 * This class keeps no state, so every call starts from a fresh builder state. The caller then
 * continues the chain on the returned object, and the returned type decides which steps the
 * compiler allows next.
 */
package au.com.zenroto.android.feature.redirect;

import android.content.Context;

/**
 * Entry points to the intent builders of the app's activities.
 */

public class HensonNavigator {

    /**
     * RedirectActivity's builder extends BaseActivity__IntentBuilder.AllSet, so the steps
     * reachable from this base state are also available partway through that activity's chain.
     */
    public static au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This builder and the one from gotoWebBrowserActivity are separate types that target
     * different activity classes, so extras set on one chain do not carry over to the other.
     */
    public static au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
        return au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
        return au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
        return au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * For RedirectActivity the returned InitialState is already a ResolvedAllSet. Its Intent
     * targets the class found by name at runtime and its Bundler starts empty, so there is no
     * required step of its own to pass before the final state.
     */
    public static au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
        return au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
        return au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * VerifyDetailsActivity and VerifyDetailsFlowActivity are distinct targets. Each method
     * returns its own builder type, so the allowed chain can differ between them.
     */
    public static au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context context) {
        return au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context context) {
        return au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
        return au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context context) {
        return au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
