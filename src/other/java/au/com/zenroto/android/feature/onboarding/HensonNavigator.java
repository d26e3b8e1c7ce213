/*
 * Gives one static entry point per screen for starting an intent: each method takes a Context,
 * passes it straight to the matching activity's __IntentBuilder.getInitialState, and returns that
 * InitialState unchanged so the caller can continue from it. The methods share no state and the
 * class has no fields, so they can be called in any order and any number of times, and nothing is
 * cached here. The thirty-two entries cover screens from several feature packages, including
 * locations, bill payment, verification, tracking and account settings. Code in this package
 * reaches all of them through this one class.
 */
package au.com.zenroto.android.feature.onboarding;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.MakePaymentActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.PayBillActivity__IntentBuilder;
import au.com.zenroto.android.feature.billpayment.PaymentDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.more.MoreListActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.DispatchActivity__IntentBuilder;
import au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * All members are static and there are no fields, so the class only groups these builder entry
 * points and an instance would hold nothing.
 */
public class HensonNavigator {
    
    /**
     * Starts a LocationAndHoursActivity intent from the locations package, and the context goes
     * through unchanged.
     */
    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }
    
    /**
     * Uses the same pattern for the location point filter screen, and no context validation
     * happens here.
     */
    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Entry for VerifyDetailsActivity in the ev package; the flow and ID variants below each have
     * their own method.
     */
    public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(Context context) {
        return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Reaches the profile screen in the verifymobile package and returns the builder's
     * InitialState without wrapping it.
     */
    public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(Context context) {
        return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Registration entry from the onereg package; the onereg package's HensonNavigator has an
     * identical method.
     */
    public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(Context context) {
        return RegistrationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Authentication entry, which the onereg package's HensonNavigator also offers with the same
     * signature.
     */
    public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(Context context) {
        return AuthenticationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Builder for the plain web browser; a separate method below covers the cancel-menu variant.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Entry for DispatchActivity from the postlogin package, delegating with no extra setup.
     */
    public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(Context context) {
        return DispatchActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Flow variant of the ev verify-details screen, kept distinct from VerifyDetailsActivity
     * above.
     */
    public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(Context context) {
        return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * VerifyIDActivity entry; the collection-point variant of this screen has its own method
     * below.
     */
    public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
        return VerifyIDActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Entry from the collectionpoint package, which is a different screen from the ev package's
     * VerifyIDAddCollectionPointActivity.
     */
    public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context) {
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Navigation activity from base.activity.navigation, whose InitialState comes straight from
     * the builder.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Collection details screen in the locations package, with the result returned as received.
     */
    public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context) {
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The ev package's combined ID and collection point screen, delegating like the rest.
     */
    public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(Context context) {
        return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Personal address screen from the deliveryaddress package, which also holds MyAccountActivity
     * below.
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Entry for the atl package's activity, with the context passed through unchanged.
     */
    public static AuthorityToLeaveActivity__IntentBuilder.InitialState gotoAuthorityToLeaveActivity(Context context) {
        return AuthorityToLeaveActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Home address screen from the homeaddress package; no state is read or written here.
     */
    public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
        return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Education package screen; this method keeps no reference to the context after it returns.
     */
    public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context) {
        return EducationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Builder for BaseActivity itself from base.activity, called the same way as every other entry
     * here.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * First of three billpayment entries, alongside payment details and make payment.
     */
    public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(Context context) {
        return PayBillActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Payment details screen in billpayment, using plain delegation to its builder.
     */
    public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(Context context) {
        return PaymentDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Make payment screen, the last billpayment entry, returning the builder's InitialState
     * directly.
     */
    public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(Context context) {
        return MakePaymentActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Redirect package entry; since nothing is cached, each repeated call asks the builder again.
     */
    public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
        return RedirectActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * More-list screen from the more package, with delegation only.
     */
    public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(Context context) {
        return MoreListActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MyAccountActivity lives in deliveryaddress, not accountdetails; AccountDetailsActivity has
     * its own method at the end.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MPB landing screen from mypostbusiness, which the onereg package's navigator also offers.
     */
    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Notification preferences screen, forwarding the context as given.
     */
    public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(Context context) {
        return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Cancel-menu web browser variant, kept separate from the plain web browser entry above.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Track screen in the track package, which also provides the parcel locker PIN screen below.
     */
    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Parcel locker PIN screen from the track package, returning the builder result untouched.
     */
    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Find-location details from the locations package, the fourth locations entry in this class.
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Account details screen from accountdetails; this final entry is also present in the onereg
     * navigator.
     */
    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }
}
