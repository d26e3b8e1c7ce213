/*
 * Static entry points for the screens reachable from the image feature package. Each method hands
 * the Context to the matching IntentBuilder's getInitialState and returns its InitialState
 * unchanged, with no state kept between calls. The list differs from the authority-to-leave
 * package's navigator: it adds contextual help and drops the authority-to-leave, delivery
 * preference, parcel locker and track screens. No method here returns the image screen's own
 * builder, so that screen is reached through VelveRixImageActivity__IntentBuilder.getInitialState
 * directly.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.helpandsupport.ContextualHelpActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {


    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(final Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }


    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(final Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Contextual help is the one entry here that is missing from the authority-to-leave package's
     * navigator.
     */
    public static ContextualHelpActivity__IntentBuilder.InitialState gotoContextualHelpActivity(final Context context) {
        return ContextualHelpActivity__IntentBuilder.getInitialState(context);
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


    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
