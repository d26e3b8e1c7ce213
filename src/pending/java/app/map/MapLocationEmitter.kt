package app.map

import android.os.Looper
import androidx.core.content.ContextCompat
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.ui.activity.locations.LocationCallback
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Cancellable

// Flowable sources for APMapFragment
class MapLocationEmitter(
    private val target: APMapFragment,
    private val type: Int
) : FlowableOnSubscribe<Any> {
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        when (type) {
            0 -> { // location updates
                val locationCallback = LocationCallback(target, emitter)
                // Without a context, subscribe returns without emitting, completing or setting a
                // cancellable.
                val context = target.context ?: return
                // Either a fine or a coarse grant is enough. 0 is PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) != 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0
                ) {
                    // No location permission: finish without updates
                    emitter.onComplete()
                    return
                }
                target.googleMap?.setMyLocationEnabled(true)
                target.fusedLocationClient.requestLocationUpdates(
                    target.locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
                // The canceller gets the same callback instance, so removal matches this
                // registration.
                emitter.setCancellable(LocationUpdatesCanceller(target, locationCallback))
            }
            1 -> { // marker clicks
                // Cancelling clears e, so clicks stop reaching the emitter.
                target.clusterManager?.b?.e = MapEventListener(emitter)
                emitter.setCancellable(Cancellable {
                    target.clusterManager?.b?.e = null
                })
            }
            else -> { // map clicks
                // Without a map nothing is registered, and the stream never emits.
                target.googleMap?.let {
                    it.setOnMapClickListener(MapEventListener(emitter))
                    emitter.setCancellable(Cancellable {
                        it.setOnMapClickListener(null)
                    })
                }
            }
        }
    }
}
