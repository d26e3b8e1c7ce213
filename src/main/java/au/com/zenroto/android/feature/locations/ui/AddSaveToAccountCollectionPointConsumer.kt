/*
 * Handles a save-to-account tap for a known collection point: it first records an analytics button
 * action, choosing the parcel-locker or post-office label from the point's type, then asks the
 * activity to save that same point.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountCollectionPointConsumer(
    private val activity: FindLocationDetailsActivity,
    private val collectionPoint: CollectionPoint
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        activity.trackAction(
            *intArrayOf(
                R.string.analytics_button,
                if (collectionPoint.isParcelLocker()) R.string.analytics_parcel_locker_add else R.string.analytics_post_office_add
            )
        )
        activity.saveToAccount(collectionPoint)
    }
}
