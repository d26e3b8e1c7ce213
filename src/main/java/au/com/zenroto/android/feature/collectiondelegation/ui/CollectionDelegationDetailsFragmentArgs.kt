/*
 * Rebuilds the details screen's navigation arguments from a Bundle. It requires a non-null
 * "details" entry and falls back to "" for "sourceTrack" when that key is absent. fromBundle
 * checks, in order, that the key is present, that the type can be stored in a Bundle and that the
 * value is not null. It throws rather than return partial arguments.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import java.io.Serializable

public data class CollectionDelegationDetailsFragmentArgs(
  public val details: CollectionDelegationDetails,
  public val sourceTrack: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CollectionDelegationDetailsFragmentArgs {
      // Pointing the bundle at this class's loader lets it unmarshal the app's own details type;
      // the default loader may not find that class.
      bundle.classLoader = CollectionDelegationDetailsFragmentArgs::class.java.classLoader
      val __details : CollectionDelegationDetails?
      if (bundle.containsKey("details")) {
        // bundle.get can only return a value this Bundle can hold, so the type must be Parcelable
        // or Serializable; any other type is rejected.
        if (Parcelable::class.java.isAssignableFrom(CollectionDelegationDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(CollectionDelegationDetails::class.java)) {
          __details = bundle.get("details") as CollectionDelegationDetails?
        } else {
          throw UnsupportedOperationException(CollectionDelegationDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is an error here, separate from a missing key.
        if (__details == null) {
          throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike sourceTrack, "details" has no fallback, so an absent key fails.
        throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
      }
      val __sourceTrack : String?
      if (bundle.containsKey("sourceTrack")) {
        __sourceTrack = bundle.getString("sourceTrack")
        // Null is refused only when the key exists; an absent key takes the "" default below.
        if (__sourceTrack == null) {
          throw IllegalArgumentException("Argument \"sourceTrack\" is marked as non-null but was passed a null value.")
        }
      } else {
        __sourceTrack = ""
      }
      return CollectionDelegationDetailsFragmentArgs(__details, __sourceTrack)
    }
  }
}
