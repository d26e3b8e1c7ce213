/*
 * Final step of the cluster click zoom: it builds the accumulated bounds and hands them to the
 * fragment's zoomToBounds.
 */
package au.com.zenroto.android.feature.base.activity.locations

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import io.reactivex.rxjava3.functions.Consumer

class ZoomToBoundsConsumer<T:ClusterItem>(val fragment: APMapFragment<T>) : Consumer<LatLngBounds.Builder>
{
    override fun accept(builder: LatLngBounds.Builder) {
        val bounds = builder.build()
        fragment.zoomToBounds(bounds)
    }
}
