/*
 * Holds the typed navigation arguments for ClusterMapItemFragment and rebuilds them from a Bundle.
 * clusterItem and trackRes are required, and title defaults to an empty string. fromBundle checks
 * each key in turn and throws IllegalArgumentException when a required key is missing or a
 * non-null value is null. equals and hashCode cover all three fields. For clusterItem they rely on
 * SimpleClusterItem, which overrides neither, so two args are equal only when they share the same
 * item instance.
 */
package au.com.zenroto.android.feature.postcode.ui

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
    override fun hashCode(): Int {
        var result = clusterItem.hashCode()
        // Standard 31-multiplier combination, which keeps hashCode consistent with the fields that
        // equals compares.
        result = 31 * result + trackRes
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClusterMapItemFragmentArgs(clusterItem=$clusterItem, trackRes=$trackRes, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClusterMapItemFragmentArgs) return false

        if (clusterItem != other.clusterItem) return false
        if (trackRes != other.trackRes) return false
        if (title != other.title) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClusterMapItemFragmentArgs {
            // The class loader is set so the Parcelable SimpleClusterItem can be unmarshalled from
            // the bundle.
            bundle.classLoader = ClusterMapItemFragmentArgs::class.java.classLoader
            val __clusterItem: SimpleClusterItem?
            if (bundle.containsKey("clusterItem")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleClusterItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(SimpleClusterItem::class.java)
                ) {
                    // A key that is present but holds null is rejected, because clusterItem is
                    // non-null.
                    __clusterItem = bundle.get("clusterItem") as SimpleClusterItem?
                    if (__clusterItem == null) {
                        throw IllegalArgumentException("Argument \"clusterItem\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SimpleClusterItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clusterItem\" is missing and does not have an android:defaultValue")
            }
            val __trackRes: Int
            if (bundle.containsKey("trackRes")) {
                // A present key is read as an int.
                __trackRes = bundle.getInt("trackRes")
            } else {
                throw IllegalArgumentException("Required argument \"trackRes\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                // A title that is present but null throws, while an absent title falls back to "".
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }

            // Argument order matches the constructor: item, tracking resource, then title.
            return ClusterMapItemFragmentArgs(__clusterItem, __trackRes, __title)
        }
    }
}
