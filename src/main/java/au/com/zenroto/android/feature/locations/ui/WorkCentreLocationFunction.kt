/*
 * Selects the location point whose work centre id matches the requested one, records it on the
 * activity's navigation model, and emits it as a single item; when nothing matches, the stream
 * completes empty.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPoints
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class WorkCentreLocationFunction(
    private val workCentreId: String,
    private val activity: FindLocationDetailsActivity
) : Function<LocationPoints, Observable<LocationPoint>> {

    override fun apply(locationPoints: LocationPoints): Observable<LocationPoint> {
        val locationPoint = locationPoints.findPoint(workCentreId)
        locationPoint?.let { point -> activity.navigationModel.locationPoint = point }
        return if (locationPoint == null) Observable.empty() else Observable.just(locationPoint)
    }

    /**
     * The first matching point wins; a null points list returns null.
     */
    private fun LocationPoints.findPoint(workCentreId: String): LocationPoint? =
        points?.find { it.workCentreId == workCentreId }
}
