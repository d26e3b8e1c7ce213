/*
 * Serves as the cancel hook of a location stream. On cancellation it unregisters the callback from
 * the fragment's fused location client, so no further updates reach it.
 */
package app.map

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import com.google.android.gms.location.LocationCallback
import io.reactivex.rxjava3.functions.Cancellable

// Stops location updates when the emitter is cancelled
class LocationUpdatesCanceller(
    private val fragment: APMapFragment<*>,
    private val callback: LocationCallback
) : Cancellable {
    override fun cancel() {
        fragment.fusedLocationClient.removeLocationUpdates(callback)
    }
}
