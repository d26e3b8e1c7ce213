/*
 * Gives one entry point for starting activities across the education, base and locations features.
 * Each gotoX method takes a Context and returns the InitialState of that activity's intent
 * builder. From that state the caller continues the chain, setting any required extras. The class
 * holds no state, and every method only delegates to the matching builder's getInitialState.
 */
package au.com.zenroto.android.feature.education.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;

public class HensonNavigator {
    /**
     * EducationActivity__IntentBuilder's AllSet extends this builder's AllSet, so the base options
     * become available after the education-specific step.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Returns a state whose only step is educationType. The Intent targets EducationActivity,
     * which is resolved by name at run time.
     */
    public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context) {
        return EducationActivity__IntentBuilder.getInitialState(context);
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

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
