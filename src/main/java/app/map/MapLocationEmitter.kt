package app.map

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Cancellable

// Flowable sources for APMapFragment
class MapLocationEmitter(
    private val target: APMapFragment<*>,
    private val type: Int
) : FlowableOnSubscribe<Any> {
    /**
     * The location-updates kind is not kept: APMapFragment requests its location updates itself.
     */
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        when (type) {
            1 -> { // marker clicks
                // Cancelling clears the listener, so clicks stop reaching the emitter.
                target.clusterManager?.markerCollection?.setOnMarkerClickListener(MapEventListener(emitter))
                emitter.setCancellable(Cancellable {
                    target.clusterManager?.markerCollection?.setOnMarkerClickListener(null)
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
