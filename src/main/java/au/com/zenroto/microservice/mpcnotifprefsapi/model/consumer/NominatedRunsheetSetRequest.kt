/*
 * Request body with one required NominatedRunsheetSet; a missing or unknown value fails decoding.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class NominatedRunsheetSetRequest(
    val nominatedRunsheetSet: NominatedRunsheetSet
)
