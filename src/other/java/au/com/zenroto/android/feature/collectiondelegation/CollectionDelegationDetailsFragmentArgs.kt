/*
 * Rebuilds the typed navigation arguments from a Bundle. details is required and may not be null.
 * sourceTrack falls back to an empty string when its key is absent. fromBundle throws if details
 * is missing or null, if sourceTrack is present but null, or if the details type is neither
 * Parcelable nor Serializable.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import java.io.Serializable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
data class CollectionDelegationDetailsFragmentArgs(
    val details: CollectionDelegationDetails,
    val sourceTrack: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionDelegationDetailsFragmentArgs {
            // Sets the class loader so a parcelled details value can be unmarshalled with this
            // app's classes.
            bundle.classLoader = CollectionDelegationDetailsFragmentArgs::class.java.classLoader
            val details : CollectionDelegationDetails?
            if (bundle.containsKey("details")) {
                // This check looks at the declared class, not the stored value. A value of the
                // wrong type therefore fails at the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(CollectionDelegationDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectionDelegationDetails::class.java)) {
                    details = bundle.get("details") as CollectionDelegationDetails?
                } else {
                    throw UnsupportedOperationException(
                        CollectionDelegationDetails::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have" +
                        " an android:defaultValue")
            }
            val sourceTrack: String?
            if (bundle.containsKey("sourceTrack")) {
                sourceTrack = bundle.getString("sourceTrack")
                // A key that is present with a null value is rejected. An absent key is not, and
                // gets the "" default instead.
                if (sourceTrack == null) {
                    throw IllegalArgumentException("Argument \"sourceTrack\" is marked as non-null but was passed a null value.")
                }
            } else {
                sourceTrack = ""
            }
            return CollectionDelegationDetailsFragmentArgs(details, sourceTrack)
        }
    }
}
