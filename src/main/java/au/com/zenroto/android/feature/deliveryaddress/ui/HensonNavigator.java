/*
 * Offers one static goto method per screen. Each takes an Android Context, passes it straight to
 * that screen's intent builder's getInitialState, and returns the builder's InitialState for the
 * caller to continue from. The class has no fields, so calls share no state and may come in any
 * order. For the two builders in this package, getInitialState creates a new Intent aimed at the
 * activity class found from its fully qualified name, together with a Bundler from
 * Bundler.create(), so each call starts a separate intent.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import android.content.Context;

import au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.ui.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity__IntentBuilder;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.ui.PoBoxDetailActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ui.TrackActivity__IntentBuilder;

/**
 * Holds only static methods. Each return type ties the caller to that builder's own state class,
 * so adding a screen means adding its builder import and a matching goto method here.
 */
public class HensonNavigator {

    /**
     * MyAccountActivity__IntentBuilder.AllSet extends this builder's AllSet, and its getNextState
     * delegates here, so a My Account state is also a state of this screen.
     */
    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context ) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * PersonalAddressActivity__IntentBuilder relates to this builder the same way: its AllSet
     * extends this AllSet and its getNextState forwards to this builder's.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context ) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The two web browser screens have separate builders and InitialState types, so the method a
     * caller picks decides which builder's state it receives.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context ) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context ) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * The context is passed on unchanged; none of these methods checks it for null, so that
     * handling rests with each builder.
     */
    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(Context context ) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }

    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context ) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static AccountDetailsActivity__IntentBuilder.InitialState gotoAccountDetailsActivity(Context context ) {
        return AccountDetailsActivity__IntentBuilder.getInitialState(context);
    }

    public static ProfileHomeAddressActivity__IntentBuilder.InitialState gotoProfileHomeAddressActivity(Context context ) {
        return ProfileHomeAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static AddCollectionPointActivity__IntentBuilder.InitialState gotoAddCollectionPointActivity(Context context ) {
        return AddCollectionPointActivity__IntentBuilder.getInitialState(context);
    }

    public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context ) {
        return EducationActivity__IntentBuilder.getInitialState(context);
    }

    public static CollectionDetailsActivity__IntentBuilder.InitialState gotoCollectionDetailsActivity(Context context ) {
        return CollectionDetailsActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Track screens come from two packages here, the track feature and its parcel locker
     * subpackage, each with its own builder.
     */
    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(Context context ) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }

    public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(Context context ) {
        return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context ) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context ) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

    public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(Context context ) {
        return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * PersonalAddressActivity__IntentBuilder sits in this package, hence no import; it resolves
     * its activity from a class name string rather than a class literal.
     */
    public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context ) {
        return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

    public static MPBLandingActivity__IntentBuilder.InitialState gotoMPBLandingActivity(Context context ) {
        return MPBLandingActivity__IntentBuilder.getInitialState(context);
    }
    /**
     * The same holds for MyAccountActivity__IntentBuilder, whose states build on
     * NavigationActivity's rather than BaseActivity's.
     */
    public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context ) {
        return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

    /**
     * Order in this class has no effect, since every goto method stands alone.
     */
    public static NotificationPreferencesActivity__IntentBuilder.InitialState gotoNotificationPreferencesActivity(Context context ) {
        return NotificationPreferencesActivity__IntentBuilder.getInitialState(context);
    }

}
