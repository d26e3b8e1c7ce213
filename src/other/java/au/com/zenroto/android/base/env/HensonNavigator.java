package au.com.zenroto.android.base.env;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;

/**
 * Static entry points, one per activity, that each hand the context to that activity's intent
 * builder. The returned InitialState is the first step of the builder. The caller adds extras and
 * builds the intent from there. A class with the same name in au.com.zenroto.android.feature has
 * these same seven entries. The import decides which one a caller uses.
 */
public class HensonNavigator {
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

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
