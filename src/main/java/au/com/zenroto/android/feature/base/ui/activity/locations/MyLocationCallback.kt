/*
 * Location callback that, for each result with a last location, records it on the fragment's
 * lastLocation and emits it to the Flowable built in observeMyLocation.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import android.location.Location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import io.reactivex.rxjava3.core.FlowableEmitter

class MyLocationCallback(
    private val fragment: APMapFragment<*>,
    private val emitter: FlowableEmitter<Location>
) : LocationCallback() {
    /**
     * Results without a last location are skipped, leaving both lastLocation and the stream
     * unchanged.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        // get last Location from location result
        locationResult.lastLocation?.let { location ->
            fragment.lastLocation = location
            // pass result to reactive interface
            emitter.onNext(location)
        }
    }
}
