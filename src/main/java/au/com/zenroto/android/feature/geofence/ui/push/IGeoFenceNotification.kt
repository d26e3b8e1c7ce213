/*
 * Contract for presenting a notification from a geofencing response.
 */
package au.com.zenroto.android.feature.geofence.ui.push

import au.com.zenroto.microservice.geofencing.model.GeofencingResponse

interface IGeoFenceNotification {
    fun showNotification(response: GeofencingResponse)
}
