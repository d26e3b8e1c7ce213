/*
 * Names three change kinds (add, update, delete), serializable through kotlinx serialization.
 */
package au.com.zenroto.microservice.smartmessage.model

import kotlinx.serialization.Serializable

@Serializable
enum class Operation {
    ADD,
    UPDATE,
    DELETE,
}
