package au.com.zenroto.android.feature.track.model

/**
 * A container for a secure locker instruction
 *
 * @property instructions: the instruction message
 */
data class SecureLockerInstruction(
        val instructions: String
){}
