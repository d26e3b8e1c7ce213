/*
 * Offers one static entry point per activity for building launch intents: each goto method passes
 * its Context to that activity's IntentBuilder and returns the builder's first state. In
 * MoreListActivity__IntentBuilder that first state wraps a new Intent aimed at the activity and an
 * empty Bundler of extras. Callers chain the builder's setters from the returned state. No goto
 * method starts an activity or keeps the Context.
 */
package au.com.zenroto.android.feature.more;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.MakePaymentActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.PayBillActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.PaymentDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.info.InformationActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifydocument.VerifyDocumentActivity__IntentBuilder;

/**
 * Contains methods for easy navigation to activities.
 *
 *
 * @see #gotoCancelMenuWebBrowserActivity(Context)
 * @see #gotoLocationAndHoursActivity(Context)
 */
public class HensonNavigator {

    /**
     * Returns the LocationAndHoursActivity builder's initial state; the Context goes straight to
     * getInitialState and is not checked here.
     */
    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * WebBrowserActivity and CancelMenuWebBrowserActivity have separate builders, so pick the
     * method that matches the activity you want to open.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(Context context) {
        return InformationActivity__IntentBuilder.getInitialState(context);
    }

    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The three bill payment screens (PayBill, MakePayment, PaymentDetails) each get their own
     * builder and follow the same one-line pattern.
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

    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This builder sits in the same package, hence no import. Its getInitialState resolves
     * MoreListActivity by class name at run time, so renaming or moving that activity breaks this
     * path without a compile error.
     */
    public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(Context context) {
        return MoreListActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MoreListActivity's builder states extend NavigationActivity's AllSet, so whatever that
     * builder offers can also be reached after gotoMoreListActivity.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The postcode screens follow the same pattern: the result is a builder state, and the caller
     * still has to finish the intent and start the activity.
     */
    public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(Context context) {
        return ClusterMapItemActivity__IntentBuilder.getInitialState(context);
    }

    public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(Context context) {
        return FindPostcodeActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDocumentActivity__IntentBuilder.InitialState gotoVerifyDocumentActivity(Context context) {
        return VerifyDocumentActivity__IntentBuilder.getInitialState(context);
    }

}
