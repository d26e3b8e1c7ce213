/*
 * Serializable notification-preferences reply that pairs subgroups and a nominated runsheet set
 * from the consumer model with an optional mobile value.
 */
package au.com.zenroto.microservice.mpcnotifcentreapi.model

import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.NominatedRunsheetSet
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.NotificationSubgroup
import kotlinx.serialization.Serializable

/**
 * Subgroups and nominatedRunsheetSet have no defaults, so decoding needs both; mobile falls back
 * to null.
 */
@Serializable
data class PreferencesResponse(
    val subgroups: List<NotificationSubgroup>,
    val nominatedRunsheetSet: NominatedRunsheetSet,
    val mobile: String? = null
)
