package au.com.zenroto.android.feature.track.model.domain

/**
 * Secure locker instructions to be displayed to the user.
 */
data class SecureLockerInstruction(
    val instructions: String
)
