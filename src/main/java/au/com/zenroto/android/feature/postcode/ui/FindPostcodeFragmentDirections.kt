/*
 * Builds the navigation action to the cluster map item screen, packing the cluster item, a screen
 * title resource and a title into a Bundle under fixed keys that the destination must read back.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem
import java.io.Serializable

/**
 * The private constructor leaves this class as a namespace for the nested action only.
 */
internal class FindPostcodeFragmentDirections private constructor() {
    internal data class ToClusterMapItemFragment(
        val clusterItem: SimpleClusterItem,
        val trackRes: Int = R.string.screen_title_map,
        val title: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.toClusterMapItemFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as a parcelable; if it implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(SimpleClusterItem::class.java)) {
                    result.putParcelable("clusterItem", this.clusterItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SimpleClusterItem::class.java)) {
                    result.putSerializable("clusterItem", this.clusterItem as Serializable)
                } else {
                    throw UnsupportedOperationException(SimpleClusterItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("trackRes", this.trackRes)
                result.putString("title", this.title)
                return result
            }
    }
}
