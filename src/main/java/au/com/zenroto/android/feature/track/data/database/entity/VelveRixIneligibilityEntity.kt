/*
 * Holds one ineligibility code and reason, both nullable, under an integer uid.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class VelveRixIneligibilityEntity(
    val uid: Int,
    val code: String?,
    val reason: String?
)
