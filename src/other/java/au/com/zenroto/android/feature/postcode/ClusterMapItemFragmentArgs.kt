/*
 * Rebuilds the map fragment's arguments from a Bundle and is the reverse of
 * ToClusterMapItemFragment.getArguments, so the key names must match. clusterItem and trackRes are
 * required, and title falls back to an empty string. Each missing or null required value raises
 * IllegalArgumentException rather than returning a partial object.
 */
package au.com.zenroto.android.feature.postcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem
import java.io.Serializable

data class ClusterMapItemFragmentArgs(
  val clusterItem: SimpleClusterItem,
  val trackRes: Int,
  val title: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClusterMapItemFragmentArgs {
      // The class loader is set so that a parcelled SimpleClusterItem can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(ClusterMapItemFragmentArgs::class.java.classLoader)
      val __clusterItem : SimpleClusterItem?
      if (bundle.containsKey("clusterItem")) {
        // This is checked at runtime, and a type that is neither Parcelable nor Serializable
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SimpleClusterItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SimpleClusterItem::class.java)) {
          __clusterItem = bundle.get("clusterItem") as SimpleClusterItem?
        } else {
          throw UnsupportedOperationException(SimpleClusterItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__clusterItem == null) {
          throw IllegalArgumentException("Argument \"clusterItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clusterItem\" is missing and does not have an android:defaultValue")
      }
      val __trackRes : Int
      // trackRes has no default, so a missing key throws even though getInt would return 0.
      if (bundle.containsKey("trackRes")) {
        __trackRes = bundle.getInt("trackRes")
      } else {
        throw IllegalArgumentException("Required argument \"trackRes\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing title becomes "", but a present title that is null throws.
        __title = ""
      }
      return ClusterMapItemFragmentArgs(__clusterItem, __trackRes, __title)
    }
  }
}
