/*
 * Rebuilds the form screen's navigation arguments from a Bundle. It requires a non-null
 * "consignmentId" and defaults "sourceTrack" to "" when absent. The keys match those written by
 * CollectionDelegationDetailsFragmentDirections. Any missing or null required value throws
 * IllegalArgumentException.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CollectionDelegationFormFragmentArgs(
  public val consignmentId: String,
  public val sourceTrack: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CollectionDelegationFormFragmentArgs {
      bundle.classLoader = CollectionDelegationFormFragmentArgs::class.java.classLoader
      val __consignmentId : String?
      if (bundle.containsKey("consignmentId")) {
        // getString returns null both for a stored null and for a value that is not a String, so
        // either case throws below.
        __consignmentId = bundle.getString("consignmentId")
        if (__consignmentId == null) {
          throw IllegalArgumentException("Argument \"consignmentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default for consignmentId, so a missing key fails.
        throw IllegalArgumentException("Required argument \"consignmentId\" is missing and does not have an android:defaultValue")
      }
      val __sourceTrack : String?
      if (bundle.containsKey("sourceTrack")) {
        __sourceTrack = bundle.getString("sourceTrack")
        if (__sourceTrack == null) {
          throw IllegalArgumentException("Argument \"sourceTrack\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent sourceTrack becomes "", the same as the constructor default.
        __sourceTrack = ""
      }
      return CollectionDelegationFormFragmentArgs(__consignmentId, __sourceTrack)
    }
  }
}
