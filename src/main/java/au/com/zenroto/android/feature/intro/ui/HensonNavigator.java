/*
 * Gathers static entry points for navigation. Each one passes a Context to a target activity's
 * intent builder and returns that builder's initial state, so callers can start navigation from
 * one class. The class holds no state, and every call is passed straight through. In the Welcome
 * and What's New builders, the initial state wraps a new Intent and an empty Bundler, and the
 * Intent's target class is looked up by name at run time. The caller then sets extras on that
 * state.
 */
package au.com.zenroto.android.feature.intro.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

public class HensonNavigator {
    
    /**
     * In the Welcome and What's New builders, this Context goes straight into the Intent
     * constructor together with the target class that was resolved by name.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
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

    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The Welcome builder's InitialState extends ResolvedAllSet and adds no setters, so the
     * returned state is ready to start with only the base activity's options.
     */
    public static WelcomeActivity__IntentBuilder.InitialState gotoWelcomeActivity(Context context) {
        return WelcomeActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The returned state offers fromLaunch(boolean), which stores the value under the "fromLaunch"
     * key. WhatsNewActivityNavigationModel__ExtraBinder reads that same key back, so the two names
     * must stay in step.
     */
    public static WhatsNewActivity__IntentBuilder.InitialState gotoWhatsNewActivity(Context context) {
        return WhatsNewActivity__IntentBuilder.getInitialState(context);
    }
}
