/*
 * Gathers one static entry point per activity so callers can start building a launch intent from a
 * single class. Each goto method takes a Context and hands it straight to the matching builder's
 * getInitialState, returning that builder's InitialState; nothing is stored here and each call
 * yields a new object. As the two builders in this package show, the initial state wraps a new
 * Intent aimed at the activity, whose class is looked up by name, together with a freshly created
 * Bundler for extras.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__IntentBuilder;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.PoBoxDetailActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;

/**
 * Holds only static methods and no fields, so it never needs an instance; a new activity gets a
 * new method that forwards its Context to that activity's builder in the same way.
 */
public class HensonNavigator {

    /**
     * Like every method below, this returns the builder's starting state untouched; any extras or
     * further options are set on the returned object by the caller, not here.
     */
    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context) {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context) {
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static AuthenticationActivity__IntentBuilder.InitialState gotoAuthenticationActivity(Context context) {
        return AuthenticationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Starts from the base activity's own builder, which PersonalAddressActivity__IntentBuilder
     * also extends through its AllSet and getNextState.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context) {
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(Context context) {
        return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
    }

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

    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * MyAccountActivity__IntentBuilder lives in this package, so it needs no import; its
     * getInitialState builds an Intent for the class named by the string it passes to
     * ActivityClassFinder, plus an empty Bundler.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * NavigationActivity__IntentBuilder is the parent builder of the MyAccountActivity builder, so
     * both entry points hand back states from the same chain of AllSet types.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(Context context) {
        return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
    }

    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Also backed by a builder from this package; on the receiving side
     * PersonalAddressActivityNavigationModel__ExtraBinder reads readOnly, refreshList and
     * selectedCP, and any of them left out keeps its model field at its default.
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(Context context) {
        return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context) {
        return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static RegistrationActivity__IntentBuilder.InitialState gotoRegistrationActivity(Context context) {
        return RegistrationActivity__IntentBuilder.getInitialState(context);
    }

    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Last entry, for the plain web browser screen; CancelMenuWebBrowserActivity has its own
     * separate builder and entry point above.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
