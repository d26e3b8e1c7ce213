/*
 * Holds a shipment's list of articles in serializable form; articles stays null when the input
 * leaves it out.
 */
package au.com.zenroto.microservice.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
class Shipment {
    var articles: List<Article>? = null
}
