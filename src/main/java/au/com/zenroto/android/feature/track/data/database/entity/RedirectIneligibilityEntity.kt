package au.com.zenroto.android.feature.track.data.database.entity

/**
 * Same fields as VelveRixIneligibilityEntity, but a data class never equals another type.
 */
data class RedirectIneligibilityEntity(
    val uid: Int,
    val code: String?,
    val reason: String?
)
