/*
 * Serializable request listing subgroup preference changes; a missing subgroups field decodes as
 * an empty list.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesRequest(
    val subgroups: List<SubgroupPreference> = listOf()
)
