/*
 * Bridges fused location updates into an Rx emitter: each result stores its last fix in the
 * fragment's lastLocation and then emits it for observeMyLocation to consume.
 */
package au.com.zenroto.android.feature.base.activity.locations

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.maps.android.clustering.ClusterItem
import io.reactivex.rxjava3.core.FlowableEmitter

class MyLocationCallback(val fragment: APMapFragment<ClusterItem>, val emitter:FlowableEmitter<Location>) : LocationCallback()
{
    override fun onLocationResult(locationResult: LocationResult) {
        fragment.lastLocation = locationResult.lastLocation
        emitter.onNext(locationResult.lastLocation)
    }
}
