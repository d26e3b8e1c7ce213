/*
 * Static entry points, one per screen, that each start a typed intent-building chain. Every method
 * passes the given Context unchanged to the matching IntentBuilder's getInitialState and returns
 * that builder's InitialState, so the caller continues the chain rather than building an Intent by
 * hand. The class holds no state, so its methods can be called in any order. None of them checks
 * the Context, so a null reaches the builder as is.
 */
package au.com.zenroto.android.feature.authtoleave;

import android.content.Context;

import au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.ParcelLockerPinActivity__IntentBuilder;
import au.com.zenroto.android.feature.track.TrackActivity__IntentBuilder;

public class HensonNavigator {


    /**
     * Entry for the authority-to-leave screen, the only screen in this package's list whose
     * builder sits under the atl feature package.
     */
    public static AuthorityToLeaveActivity__IntentBuilder.InitialState gotoAuthorityToLeaveActivity(final Context context) {
        return AuthorityToLeaveActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Entry for the base screen, whose AllSet is the parent of AllSet types such as the one in
     * VelveRixImageActivity__IntentBuilder.
     */
    public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(final Context context) {
        return BaseActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Entry for the web browser variant that has its own builder class, separate from the plain
     * web browser entry further down.
     */
    public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(final Context context) {
        return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Entry for the delivery preference screen, which appears only in this navigator and not in
     * the image package's one.
     */
    public static DeliveryPreferenceActivity__IntentBuilder.InitialState gotoDeliveryPreferenceActivity(final Context context) {
        return DeliveryPreferenceActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * The three location entries below each return a different builder's InitialState, so a change
     * to one screen's builder does not affect the other two.
     */
    public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(final Context context) {
        return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }


    public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(final Context context) {
        return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }


    public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(final Context context) {
        return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }


    public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(final Context context) {
        return NavigationActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Entry for the parcel locker PIN screen; it and the track screen both come from the track
     * feature package.
     */
    public static ParcelLockerPinActivity__IntentBuilder.InitialState gotoParcelLockerPinActivity(final Context context) {
        return ParcelLockerPinActivity__IntentBuilder.getInitialState(context);
    }


    public static TrackActivity__IntentBuilder.InitialState gotoTrackActivity(final Context context) {
        return TrackActivity__IntentBuilder.getInitialState(context);
    }


    /**
     * Plain web browser entry, kept distinct from the cancel-menu variant above.
     */
    public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(final Context context) {
        return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }

}
