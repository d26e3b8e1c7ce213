/*
 * Turns card UI events into named analytics actions. trackUiEvent first hands every event to the
 * base tracker. It then reports photo-button and location-details clicks under the parcel details
 * section, using the current screenName and eventParams. All other events get no extra tracking.
 * screenName and eventParams are mutable and read on each call, so whatever they hold when an
 * event arrives is what gets sent.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui

import android.content.Context

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryPhotoClicked
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract.UiEvent.OnLocationDetailsClicked
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker

import javax.inject.Singleton

import toothpick.InjectConstructor

/**
 * Tracks analytics events for the Attempted Delivery card.
 */
@Singleton
@InjectConstructor
class AttemptedDeliveryCardAnalyticsManager(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * Passed as it stands, so an event tracked before this is set is reported with a null screen
     * name.
     */
    var screenName: String? = null

    /**
     * The same map instance is passed on every call, so entries added or removed by other code
     * change the data sent with later events.
     */
    internal val eventParams = hashMapOf<String, Any>()

    /**
     * The event arrives untyped and is matched by its class below.
     */
    override fun trackUiEvent(it: Any) {
        // Runs the base handling for every event, including the ones this method ignores, before
        // any named action is sent.
        super.trackUiEvent(it)
        when (it) {
            is OnAttemptedDeliveryPhotoClicked -> {
                // The two tracked branches share the section name and differ only in the action
                // string resource.
                analyticsManager.trackNamedActionWithData(
                    screenName,
                    eventParams,
                    R.string.ad_section_name_tracking_parcel_details,
                    R.string.track_details_click_view_attempted_delivery_photo
                )
            }

            is OnLocationDetailsClicked -> {
                // Fired for the collection centre details button.
                analyticsManager.trackNamedActionWithData(
                    screenName,
                    eventParams,
                    R.string.ad_section_name_tracking_parcel_details,
                    R.string.track_details_click_collection_centre_details
                )
            }

            else -> { /* No analytics for other events */
            }
        }
    }
}
