/*
 * Picks the location point matching a delivery point id and type from a fetched list, stores it on
 * the activity's navigation model, and emits it as a one-item stream. With no match the stream
 * completes empty, so downstream consumers never run and the navigation model is left unchanged.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPoints
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class DeliveryPointLocationFunction(
    private val activity: FindLocationDetailsActivity,
    private val deliveryPointId: String,
    private val type: String
) : Function<LocationPoints, Observable<LocationPoint>> {

    override fun apply(locationPoints: LocationPoints): Observable<LocationPoint> {
        // A single result is taken as is; otherwise match on delivery point id and type
        val locationPoint = with(locationPoints.points) {
            when {
                this == null -> null
                size == 1 -> first()
                else -> firstOrNull { it.deliveryPointId == deliveryPointId && it.type == type }
            }
        }

        locationPoint?.let { point -> activity.navigationModel.locationPoint = point }
        // An empty but non-null list also ends here: size 0 falls to firstOrNull, which gives null
        // and so Observable.empty().
        return if (locationPoint == null) Observable.empty() else Observable.just(locationPoint)
    }
}
