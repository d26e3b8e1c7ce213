/*
 * Gathers static shortcuts that each open the intent-building chain for one activity by handing
 * the caller's context to that activity's __IntentBuilder.getInitialState and returning the result
 * unchanged. No state is kept between calls, so the methods may be called in any order, and each
 * returns whatever InitialState its builder creates for the caller to continue. For the scan
 * activity, that state wraps a new Intent aimed at SuperScanActivity and a new Bundler.
 */
package au.com.zenroto.android.feature.scan.ui;

public class HensonNavigator {

    /**
     * Holds no state; an instance is never needed because every method is static.
     */
    public HensonNavigator() {
    }

    public static au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.InitialState gotoBaseActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }
    public static au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
    /**
     * This and the next two entries reach builders in the locations feature, so the scan package
     * can start those screens through fully qualified names without imports.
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
    /**
     * Its builder looks up SuperScanActivity by name through ActivityClassFinder instead of a
     * class literal, then pairs the Intent with a new Bundler.
     */
    public static au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(android.content.Context context) {
        return au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.getInitialState(context);
    }
}
