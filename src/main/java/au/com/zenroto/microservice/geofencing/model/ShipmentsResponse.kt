/*
 * Serializable wrapper for a single shipment, which defaults to null when it is not supplied.
 */
package au.com.zenroto.microservice.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
class ShipmentsResponse {
    var shipment: Shipment? = null
}
