/*
 * Handles the outcome of removing a collection point from the address book. run() reports success
 * and then either closes the screen or updates the point, while accept() reports the failure and
 * logs the throwable. Both send the same kind of two-id analytics label.
 */
package app.futures.util

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class AddressDeleteCallback(
    private val activity: FindLocationDetailsActivity,
    private val point: CollectionPoint
) : Action, Consumer<Throwable> {
    override fun run() {
        // The label is the alert id plus a removal id chosen by point type: a parcel locker gets
        // the locker id, and any other point gets the post office id.
        val ids = intArrayOf(
            R.string.analytics_alert,
            if (point.isParcelLocker()) {
                R.string.analytics_parcel_locker_removed
            } else {
                R.string.analytics_post_office_removed
            }
        )
        // The analytics state comes from the activity's current collection point, not from point.
        // If the activity holds none, nothing is tracked, but the rest of run() still happens.
        activity.collectionPoint?.let {
            activity.analyticsManager.trackNamedState(
                AnalyticsUtil.buildStateFromResIds(
                    this.activity,
                    *FindLocationDetailsActivity.analyticsStateIds(it)
                ),
                *ids.copyOf(2)
            )
        }
        if (activity.navigationModel.finishAfterDelete) {
            activity.finish()
        } else {
            // When the screen stays open, point is marked as no longer saved and its addressId is
            // cleared before it is handed back to the activity.
            point.isInAddressBook = false
            point.addressId = null
            activity.collectionPoint = point
        }
    }

    override fun accept(throwable: Throwable) {
        val ids = intArrayOf(
            R.string.analytics_alert,
            if (point.isParcelLocker()) {
                R.string.analytics_parcel_locker_removed_error
            } else {
                R.string.analytics_post_office_removed_error
            }
        )
        // This is the same tracking as in run(), but with the error ids. The throwable is logged
        // whether or not tracking happened.
        activity.collectionPoint?.let {
            activity.analyticsManager.trackNamedState(
                AnalyticsUtil.buildStateFromResIds(
                    this.activity,
                    *FindLocationDetailsActivity.analyticsStateIds(it)
                ),
                *ids.copyOf(2)
            )
        }
        Timber.e(throwable)
    }
}
