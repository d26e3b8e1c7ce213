/*
 * Offers one static entry point per launchable activity, each forwarding the Context to that
 * activity's intent builder and returning its initial state. Callers start at a goto method and
 * then chain the builder's required setters before the intent is complete. The class holds no
 * state, so each call starts a separate builder chain.
 */
package au.com.zenroto.android.feature.education;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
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
     * The returned state exposes only withEducationType, so the education type must be set before
     * the intent can be finished. The activity's extra binder otherwise throws at launch when the
     * type is absent. Each call creates a new Intent and Bundler.
     */
    public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(final Context context) {
        return EducationActivity__IntentBuilder.getInitialState(context);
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
     * Like the other goto methods, this only forwards to the builder's getInitialState, so the
     * required extras are defined by WebBrowserActivity__IntentBuilder.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }


}
