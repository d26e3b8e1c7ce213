/*
 * Builds the navigation actions that leave the postcode search screen. One goes to the single-item
 * map and carries arguments; the other goes to the edit boxes and carries none.
 * ToClusterMapItemFragment writes clusterItem, trackRes and title under the keys that
 * ClusterMapItemFragmentArgs.fromBundle reads.
 */
package au.com.zenroto.android.feature.postcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem
import java.io.Serializable

object FindPostcodeFragmentDirections {
  fun toClusterMapItemFragment(
    clusterItem: SimpleClusterItem,
    title: String = ""
  ): NavDirections = ToClusterMapItemFragment(clusterItem, title)

  fun fromFindPostcodeFragmentToEditBoxes(): NavDirections =
    ActionOnlyNavDirections(R.id.from_find_postcode_fragment_to_edit_boxes)

  internal data class ToClusterMapItemFragment(
    val clusterItem: SimpleClusterItem,
    val title: String = ""
  ) : NavDirections {
    // trackRes is not a constructor parameter, so callers cannot set it, and every instance
    // carries the find-postcode map analytics resource.
    val trackRes: Int = R.string.analytics_find_postcode_map
  
    override fun getActionId(): Int = R.id.to_cluster_map_item_fragment
  
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(SimpleClusterItem::class.java)) {
        result.putParcelable("clusterItem", this.clusterItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SimpleClusterItem::class.java)) {
        result.putSerializable("clusterItem", this.clusterItem as Serializable)
      } else {
        throw UnsupportedOperationException(SimpleClusterItem::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("trackRes", this.trackRes)
      // title is always written, even when it is "", so fromBundle finds the key for every
      // navigation made here.
      result.putString("title", this.title)
      return result
    }

    override fun toString(): String =
      "ToClusterMapItemFragment(clusterItem=$clusterItem, trackRes=$trackRes, title=$title)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToClusterMapItemFragment) return false
      return clusterItem == other.clusterItem && trackRes == other.trackRes && title == other.title
    }

    // Combines the same three fields that equals compares, using multiplier 31.
    override fun hashCode(): Int = (clusterItem.hashCode() * 31 + trackRes) * 31 + title.hashCode()
  }
}
