/*
 * Collects static entry points that each start the builder for one screen, so callers in the app
 * can reach any of these activities from one class. Each method passes the given Context unchanged
 * to that activity builder's static getInitialState and returns the builder's InitialState, which
 * the caller then keeps chaining. The class holds no fields and no shared state. Calls are
 * independent, and their order does not matter. The methods differ only in which builder they pick
 * and which InitialState type they return.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * Adding a screen means adding one more method of the same shape, plus an import unless its
 * builder sits in this package; nothing here needs an instance because every member is static.
 */
public class HensonNavigator  {
    public static AccountDetailsActivity__IntentBuilder.InitialState
    gotoAccountDetailsActivity(final Context context) {
        // The context gets no null check here, so whatever getInitialState does with a null
        // applies unchanged; the return type ties the caller's chain to this activity's builder.
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static AddCollectionPointActivity__IntentBuilder.InitialState
    gotoAddCollectionPointActivity(final Context context) {
        // This builder needs no import because it is resolved from this same package, unlike every
        // other builder used here.
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static BaseActivity__IntentBuilder.InitialState
    gotoBaseActivity(final Context context) {
        // The builder reached depends only on which method is called, never on the kind of Context
        // passed, so an Activity or an application context is forwarded the same way.
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState
    gotoCancelMenuWebBrowserActivity(final Context context) {
        // This method and gotoWebBrowserActivity take the same single argument and differ only in
        // the builder they start, so the caller chooses the browser screen by picking the method.
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static CollectionDetailsActivity__IntentBuilder.InitialState
    gotoCollectionDetailsActivity(final Context context) {
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static FindLocationDetailsActivity__IntentBuilder.InitialState
    gotoFindLocationDetailsActivity(final Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState
    gotoLocationAndHoursActivity(final Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState
    gotoLocationPointFilterActivity(final Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static MPBLandingActivity__IntentBuilder.InitialState
    gotoMPBLandingActivity(final Context context) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    public static MyAccountActivity__IntentBuilder.InitialState
    gotoMyAccountActivity(final Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    public static NavigationActivity__IntentBuilder.InitialState
    gotoNavigationActivity(final Context context) {
        // NavigationActivity's builder comes from the shared base navigation package, not a
        // feature package, yet it is reached the same way as the feature screens.
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static ParcelLockerPinActivity__IntentBuilder.InitialState
    gotoParcelLockerPinActivity(final Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static PersonalAddressActivity__IntentBuilder.InitialState
    gotoPersonalAddressActivity(final Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileVerifyMobileActivity__IntentBuilder.InitialState
    gotoProfileVerifyMobileActivity(final Context context) {
        return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
    }

    public static TrackActivity__IntentBuilder.InitialState
    gotoTrackActivity(final Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDetailsActivity__IntentBuilder.InitialState
    gotoVerifyDetailsActivity(final Context context) {
        // The return types of this method and gotoVerifyDetailsFlowActivity differ, so calling the
        // wrong one gives the caller the other activity's chain.
        return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDetailsFlowActivity__IntentBuilder.InitialState
    gotoVerifyDetailsFlowActivity(final Context context) {
        return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyIDActivity__IntentBuilder.InitialState
    gotoVerifyIDActivity(final Context context) {
        return VerifyIDActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState
    gotoVerifyIDAddCollectionPointActivity(final Context context) {
        // This builder is imported from the ev package even though its name refers to adding a
        // collection point, so it is reached here like any other screen.
        return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState
    gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
