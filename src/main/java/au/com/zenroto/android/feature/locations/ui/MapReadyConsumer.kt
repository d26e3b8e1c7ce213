/*
 * Draws the location once the map is ready: it hides the map placeholder and, when the point has a
 * geolocation, adds a marker at its latitude and longitude. The marker icon is the ticked variant
 * when the activity's collection point is in the address book, and the plain variant otherwise,
 * including when there is no collection point at all.
 */
package au.com.zenroto.android.feature.locations.ui

import android.view.View
import au.com.zenroto.android.feature.base.ui.activity.locations.addLocationMarker
import com.google.android.gms.maps.GoogleMap
import io.reactivex.rxjava3.functions.Consumer

internal class MapReadyConsumer(
    private val activity: FindLocationDetailsActivity
) : Consumer<GoogleMap> {

    override fun accept(map: GoogleMap) {
        with(activity) {
            binding.mapPlaceholder.visibility = View.GONE

            locationPoint.geoLocation?.let { geoLocation ->
                if (map != null) {
                    addLocationMarker(
                        map,
                        activity,
                        geoLocation.lat,
                        geoLocation.lon,
                        if (collectionPoint?.isInAddressBook == true) {
                            locationPoint.selectedTickResourceForFeature
                        } else {
                            locationPoint.selectedResourceForFeature
                        },
                        1.0f,
                        false
                    )
                }
            }
        }
    }
}
