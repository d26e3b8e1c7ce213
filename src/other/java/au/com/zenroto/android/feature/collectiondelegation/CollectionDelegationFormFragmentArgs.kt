/*
 * Rebuilds the two navigation arguments of the collection delegation form from a Bundle and gives
 * them value semantics. fromBundle requires consignmentId but lets sourceTrack fall back to an
 * empty string when its key is absent. equals, hashCode and toString all use both fields.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.os.Bundle
import androidx.navigation.NavArgs

class CollectionDelegationFormFragmentArgs(
    val consignmentId: String,
    val sourceTrack: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionDelegationFormFragmentArgs {
            bundle.classLoader = CollectionDelegationFormFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected by separate checks, so the
            // exception message says which case occurred.
            val consignmentId: String? = if (bundle.containsKey("consignmentId")) {
                bundle.getString("consignmentId")
            } else {
                throw IllegalArgumentException("Required argument \"consignmentId\" is missing and does not have an android:defaultValue")
            }
            if (consignmentId == null) {
                throw IllegalArgumentException("Argument \"consignmentId\" is marked as non-null but was passed a null value.")
            }
            // Unlike consignmentId, an absent sourceTrack key is accepted, but a key that is
            // present with a null value still throws.
            val sourceTrack: String = if (bundle.containsKey("sourceTrack")) {
                bundle.getString("sourceTrack") ?: throw IllegalArgumentException("Argument \"sourceTrack\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CollectionDelegationFormFragmentArgs(consignmentId, sourceTrack)
        }
    }

    override fun hashCode(): Int {
        var result = consignmentId.hashCode()
        // Combines both fields, so any two instances that equals treats as equal produce the same
        // hash code.
        result = 31 * result + sourceTrack.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionDelegationFormFragmentArgs) return false
        if (consignmentId != other.consignmentId) return false
        if (sourceTrack != other.sourceTrack) return false
        return true
    }

    override fun toString(): String {
        return "CollectionDelegationFormFragmentArgs(consignmentId=$consignmentId, sourceTrack=$sourceTrack)"
    }
}
