/*
 * Reduce step that extends a LatLngBounds builder with each cluster item's position and returns
 * the same builder, so folding all items yields bounds covering them.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem

import io.reactivex.rxjava3.functions.BiFunction

object BoundsAccumulator : BiFunction<LatLngBounds.Builder, ClusterItem, LatLngBounds.Builder> {
    override fun apply(t: LatLngBounds.Builder, item: ClusterItem): LatLngBounds.Builder {
        t.include(LatLng(item.position.latitude, item.position.longitude))
        return t
    }
}
