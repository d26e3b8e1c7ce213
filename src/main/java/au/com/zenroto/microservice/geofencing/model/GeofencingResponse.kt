/*
 * Serializable result carrying a required id and access code plus an optional nickname.
 */
package au.com.zenroto.microservice.geofencing.model

import kotlinx.serialization.Serializable

@Serializable
class GeofencingResponse(
    val id: String,
    val accessCode: String,
    val nickname: String?
)
