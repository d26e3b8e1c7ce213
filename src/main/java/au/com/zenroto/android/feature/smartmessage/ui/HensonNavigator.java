/*
 * Offers static entry points for the smartmessage package, each forwarding a context to one
 * activity's __IntentBuilder.getInitialState and returning that InitialState for the caller to
 * continue the chain. It covers the base, navigation, web browser and locations activities. No
 * fields are kept, so calls are independent and may come in any order.
 */
package au.com.zenroto.android.feature.smartmessage.ui;

public class HensonNavigator {

    /**
     * Has no state; calling the static methods needs no instance.
     */
    public HensonNavigator() {
    }

    /**
     * The context passes through unchecked, so a null reaches the builder unchanged.
     */
    public static au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getInitialState(context);
    }
    /**
     * The two web browser variants have separate builders, so each is reached by its own entry
     * point.
     */
    public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
    /**
     * The remaining three entries cross into the locations feature, whose builders live in its ui
     * package.
     */
    public static au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }
}
