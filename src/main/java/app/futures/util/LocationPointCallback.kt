/*
 * Receives the result of loading a collection point for the location details screen. accept()
 * takes each loaded point, tracks the screen once, stores the point on the activity and resumes a
 * delete or step-up check left pending by a re-login. run() is the completion step, and its effect
 * depends on actionId.
 */
package app.futures.util

import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class LocationPointCallback(
    private val activity: FindLocationDetailsActivity,
    private val actionId: Int,
) : Action, Consumer<CollectionPoint> {
    override fun run() {
        // actionId 1 only hides the loading indicator, and 0 also clears the pending re-login
        // action. Any other value treats a content view that is still not visible as no location
        // found, and passes an error to genericErrorConsumer.
        when (actionId) {
            1 -> {
                activity.showLoading(false)
            }
            0 -> {
                activity.reLoginAction = FindLocationDetailsActivity.ReLoginAction.NOTHING
                activity.showLoading(false)
            }
            else -> {
                val locationDetails = activity.binding.content
                if (locationDetails.visibility != View.VISIBLE) {
                    activity.genericErrorConsumer.accept(
                        IllegalArgumentException("No location found for given location id")
                    )
                }
            }
        }
    }

    override fun accept(location: CollectionPoint) {
        // The screen is tracked only when the first point arrives
        activity.collectionPoint ?: run {
            // The data holds one entry: the location feature label mapped to the parcel locker or
            // post office name, chosen by the type of the point that arrived.
            linkedMapOf(
                Pair(activity.getString(R.string.analytics_location_feature), activity.getString(
                    if (location.isParcelLocker()) {
                        R.string.analytics_parcel_locker
                    } else {
                        R.string.analytics_post_office
                    }
                ))
            ).let {
                activity.analyticsManager.trackNamedStateWithData(
                    activity.getString(activity.analyticsStateResId),
                    it,
                    *FindLocationDetailsActivity.analyticsStateIds(location)
                )
            }
        }
        // Once this is set, later arrivals skip the tracking above, because collectionPoint is no
        // longer null.
        activity.collectionPoint = location
        // A pending delete runs only for a point that is in the address book, and a pending
        // step-up check only for one that is not. Any other combination does nothing more.
        if (activity.reLoginAction == FindLocationDetailsActivity.ReLoginAction.DELETE && location.isInAddressBook) {
            activity.deleteAddress(location)
        } else if (activity.reLoginAction == FindLocationDetailsActivity.ReLoginAction.CHECK_STEPUP && !location.isInAddressBook) {
            activity.checkStepUp(location)
        }
    }
}
