package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountCollectionPointConsumer(
    private val activity: FindLocationDetailsActivity,
    private val collectionPoint: CollectionPoint
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        // The tap is tracked before saving. The second tracking id depends on whether the point is
        // a parcel locker.
        activity.trackAction(
            *intArrayOf(
                2132017250,
                if (collectionPoint.isParcelLocker()) 2132017429 else 2132017522
            )
        )
        activity.saveToAccount(collectionPoint)
    }
}
