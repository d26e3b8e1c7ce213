/*
 * Bridges Google Maps click listeners into an RxJava Flowable. Each click pushes the Marker or
 * LatLng itself as the next item, so subscribers tell the two apart by type.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.rxjava3.core.FlowableEmitter

// Forwards marker and map clicks to an emitter
class MapEventListener(
    private val emitter: FlowableEmitter<Any>
) : GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        emitter.onNext(marker)
        // Returning true marks the click as consumed, so the map skips its default marker
        // behaviour of moving the camera and showing the info window.
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        emitter.onNext(latLng)
    }
}
