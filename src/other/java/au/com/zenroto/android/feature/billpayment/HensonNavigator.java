/*
 * Static navigation entry points for the bill payment feature. Each method passes the caller's
 * Context unchanged to one activity's intent builder and returns that builder's initial state,
 * which the caller then continues to fill in. The class holds no state of its own, so any method
 * can be called at any time and in any order. The destinations cover base and web browser screens,
 * the pay bill flow, scanning, and location lookup.
 */
package au.com.zenroto.android.feature.billpayment;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.MakePaymentActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PayBillActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PaymentDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder;

/**
 * A class with the same name exists in other feature packages, so the package imported decides
 * which set of destinations is available.
 */
public class HensonNavigator {
    /**
     * The base, navigation and two web browser entries reuse the shared base activity builders.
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

    /**
     * The pay bill, make payment and payment details screens all come from the paybill feature
     * package.
     */
    public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(Context context) {
        return PayBillActivity__IntentBuilder.getInitialState(context);
    }

    public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(Context context) {
        return MakePaymentActivity__IntentBuilder.getInitialState(context);
    }

    public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(Context context) {
        return PaymentDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The scan screen is the only destination here from the scan feature.
     */
    public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(Context context) {
        return SuperScanActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The three location screens come from the locations feature, and the same three also appear
     * in the collection delegation navigator.
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
            Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }
}
