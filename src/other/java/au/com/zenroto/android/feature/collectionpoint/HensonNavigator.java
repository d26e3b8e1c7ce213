/*
 * Offers one static entry point per screen. Each takes a Context and hands back the initial state
 * of that screen's intent builder, so a caller needs only this class to begin building an intent
 * for any of them. Every method passes its context straight to the builder's getInitialState and
 * returns the result untouched. The class keeps no fields and no state between calls, so the
 * methods can be called in any order and from anywhere a Context is at hand. The builders come
 * from several feature packages, so this class depends on all of them.
 */
package au.com.zenroto.android.feature.collectionpoint;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * Holds twenty static methods listed in alphabetical order of the target activity's name. A new
 * screen's method belongs in that order and follows the same one-line pattern of calling the
 * builder's getInitialState with the given context.
 */
public class HensonNavigator
{

    /**
     * The returned InitialState is the first step of the builder chain. The further steps it
     * offers are defined by AccountDetailsActivity__IntentBuilder, not here, and this class does
     * not check or keep the context.
     */
    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context)
    {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * AddCollectionPointActivity__IntentBuilder has no import because it lives in this same
     * package, unlike every other builder used here.
     */
    public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context)
    {
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context)
    {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Returns a different builder type from gotoWebBrowserActivity, so code holding one
     * InitialState cannot be passed where the other is expected.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context)
    {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context)
    {
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context)
    {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context)
    {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context)
    {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context)
    {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context)
    {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The NavigationActivity and BaseActivity builders sit under the base activity package. They
     * are reached the same way as the feature screens.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context)
    {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context)
    {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context)
    {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(Context context)
    {
        return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
    }

    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context)
    {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context context)
    {
        return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Distinct from gotoVerifyDetailsActivity: each returns its own builder's InitialState, so
     * picking the wrong method yields a builder for the other screen.
     */
    public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context context)
    {
        return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context)
    {
        return VerifyIDActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Like every method here, a null context is handed on as is, and whether that fails is up to
     * the builder.
     */
    public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context context)
    {
        return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context)
    {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
