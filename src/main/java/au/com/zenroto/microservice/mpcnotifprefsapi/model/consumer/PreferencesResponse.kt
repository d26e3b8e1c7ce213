/*
 * Serializable response pairing notification subgroups with one nominated runsheet set; neither
 * field has a default, so both must be present.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesResponse(
    val subgroups: List<NotificationSubgroup>,
    val nominatedRunsheetSet: NominatedRunsheetSet
)
