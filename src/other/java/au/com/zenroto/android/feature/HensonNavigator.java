/*
 * Gives activities across the feature packages each a static entry that passes the caller's
 * context to that activity's intent builder. Each entry returns the builder's InitialState, from
 * which extras are set and the intent is built. The methods hold no state and do not call each
 * other, so they can be used in any order wherever a Context is at hand. Each return type is the
 * target builder's own InitialState, so the steps a caller can chain next are fixed by the entry
 * it picked, and calling the wrong entry gives the wrong activity's steps.
 */
package au.com.zenroto.android.feature;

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
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDActivity__IntentBuilder;
import au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.info.InformationActivity__IntentBuilder;
import au.com.zenroto.android.feature.intro.WelcomeActivity__IntentBuilder;
import au.com.zenroto.android.feature.intro.WhatsNewActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.more.MoreListActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.PoBoxDetailActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.DispatchActivity__IntentBuilder;
import au.com.zenroto.android.feature.postlogin.compose.PermissionActivity__IntentBuilder;
import au.com.zenroto.android.feature.redirect.RedirectActivity__IntentBuilder;
import au.com.zenroto.android.feature.scan.SuperScanActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifydocument.VerifyDocumentActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity__IntentBuilder;

/**
 * Entries are named goto plus the activity's class name, and callers refer to them by that name,
 * so renaming an activity means renaming its entry here and updating every call site.
 */
public class HensonNavigator {
    /**
     * The context is passed on as given, with no null check here, so what a null context does is
     * decided by the builder.
     */
    public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(Context context) {
        return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Uses the builder from the postlogin package. gotoPermissionActivity further down uses a
     * different class from the postlogin.compose subpackage.
     */
    public static DispatchActivity__IntentBuilder.InitialState gotoDispatchActivity(Context context) {
        return DispatchActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Like every entry in this class, this one creates nothing itself; the builder's
     * getInitialState does the work and its result is returned as is.
     */
    public static RedirectActivity__IntentBuilder.InitialState gotoRedirectActivity(Context context) {
        return RedirectActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry and gotoAuthenticationActivity both draw on builders from the onereg packages,
     * but they return different InitialState types and cannot stand in for each other.
     */
    public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(Context context) {
        return RegistrationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Not the same as gotoVerifyDetailsActivity further down. Both builders sit in the ev package,
     * and picking the wrong one gives the other activity's builder with its own steps.
     */
    public static VerifyDetailsFlowActivity__IntentBuilder.InitialState gotoVerifyDetailsFlowActivity(
            Context context) {
        return VerifyDetailsFlowActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Backed by the builder in the collectionpoint package. gotoVerifyIDAddCollectionPointActivity
     * at the end of the class uses a separate builder from the ev package.
     */
    public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context){
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(Context context){
        return AuthenticationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * First of three entries backed by billpayment builders, with gotoMakePaymentActivity and
     * gotoPaymentDetailsActivity; each returns its own InitialState, so extras set for one flow do
     * not apply to the others.
     */
    public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(Context context) {
        return PayBillActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry, and the web browser, location, filter and navigation entries, also exist in
     * au.com.zenroto.android.base.env.HensonNavigator. Both must be kept in step when one of those
     * builders changes.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry and gotoParcelLockerPinActivity both reach builders from the track package, but
     * each targets its own activity.
     */
    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    public static AuthorityToLeaveActivity__IntentBuilder.InitialState gotoAuthorityToLeaveActivity(Context context) {
        return AuthorityToLeaveActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Backed by a builder from the deliveryaddress package, the same package as the one behind
     * gotoMyAccountActivity. The profile home address entry below comes from the homeaddress
     * package instead.
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
        return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Shares the postcode package with the builder behind gotoClusterMapItemActivity near the end
     * of the class.
     */
    public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(Context context) {
        return FindPostcodeActivity__IntentBuilder.getInitialState(context);
    }

    public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(Context context) {
        return InformationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry and the next one both reach builders in the base webbrowser package. They are
     * separate classes, so extras set through one do not carry over to the other.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry and gotoWhatsNewActivity both take their builders from the intro package.
     */
    public static WelcomeActivity__IntentBuilder.InitialState gotoWelcomeActivity(Context context) {
        return WelcomeActivity__IntentBuilder.getInitialState(context);
    }

    public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(
        Context context) {
        return EducationActivity__IntentBuilder.getInitialState(context);
    }

    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(
            Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
        Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static WhatsNewActivity__IntentBuilder.InitialState gotoWhatsNewActivity(
        Context context) {
        return WhatsNewActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Backed by a builder from the deliveryaddress package, not from accountdetails;
     * gotoAccountDetailsActivity further down is the entry backed by that package.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(Context context) {
        return MoreListActivity__IntentBuilder.getInitialState(context);
    }

    public static SuperScanActivity__IntentBuilder.InitialState gotoSuperScanActivity(Context context) {
        return SuperScanActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDocumentActivity__IntentBuilder.InitialState gotoVerifyDocumentActivity(Context context) {
        return VerifyDocumentActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Backed by the builder in the postlogin.compose package, not the postlogin one used by
     * gotoDispatchActivity.
     */
    public static PermissionActivity__IntentBuilder.InitialState gotoPermissionActivity(Context context) {
        return PermissionActivity__IntentBuilder.getInitialState(context);
    }

    public static CollectionDelegationActivity__IntentBuilder.InitialState gotoCollectionDelegationActivity(Context context) {
        return CollectionDelegationActivity__IntentBuilder.getInitialState(context);
    }

    public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(Context context) {
        return MakePaymentActivity__IntentBuilder.getInitialState(context);
    }

    public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(Context context) {
        return PaymentDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(
        Context context) {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(
        Context context) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(
        Context context) {
        return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Backed by a locations builder, like the location entries above, but the navigator in
     * base.env has no entry for this one, so only this class reaches it.
     */
    public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context){
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(Context context){
        return ClusterMapItemActivity__IntentBuilder.getInitialState(context);
    }

    public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(Context context){
        return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyDetailsActivity__IntentBuilder.InitialState gotoVerifyDetailsActivity(
        Context context) {
        return VerifyDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * This entry and gotoVerifyIDAddCollectionPointActivity both come from the ev package but
     * return separate InitialState types, each with its own steps.
     */
    public static VerifyIDActivity__IntentBuilder.InitialState gotoVerifyIDActivity(Context context) {
        return VerifyIDActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileVerifyMobileActivity__IntentBuilder.InitialState gotoProfileVerifyMobileActivity(
        Context context) {
        return ProfileVerifyMobileActivity__IntentBuilder.getInitialState(context);
    }

    public static VerifyIDAddCollectionPointActivity__IntentBuilder.InitialState gotoVerifyIDAddCollectionPointActivity(
        Context context){
        return VerifyIDAddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }
}
