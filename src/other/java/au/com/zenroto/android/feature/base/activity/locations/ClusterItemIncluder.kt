/*
 * Reducer used for cluster click zooming: it adds each item's position to the shared
 * LatLngBounds.Builder and returns that builder, so the next item extends the same bounds.
 */
package au.com.zenroto.android.feature.base.activity.locations

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import io.reactivex.rxjava3.functions.BiFunction

object ClusterItemIncluder : BiFunction<LatLngBounds.Builder, ClusterItem, LatLngBounds.Builder>
{
    override fun apply(t1: LatLngBounds.Builder, t2: ClusterItem): LatLngBounds.Builder
    {
        return t1.include(LatLng(t2.position.latitude, t2.position.longitude))
    }
}
