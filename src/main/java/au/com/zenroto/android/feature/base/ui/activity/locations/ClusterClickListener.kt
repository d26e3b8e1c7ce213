/*
 * Folds the clicked cluster's items into one bounds builder with BoundsAccumulator, then builds
 * the bounds and hands them to the fragment's animateToBounds.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

import io.reactivex.rxjava3.core.Observable

/**
 * Moves the map camera so that all items of a clicked cluster are in view.
 */
class ClusterClickListener(private val mapFragment: APMapFragment<*>) {

    internal fun zoomToCluster(cluster: Cluster<out ClusterItem>) {
        // A seeded reduce always emits the builder, but build throws IllegalStateException if no
        // point was included.
        val single = Observable.fromIterable(cluster.items)
            .reduce(LatLngBounds.builder(), BoundsAccumulator)
        with(mapFragment) {
            // autoDisposable comes from the fragment, which is why this runs inside
            // with(mapFragment).
            single.autoDisposable()
                .subscribe { builder ->
                    val bounds = builder.build()
                    mapFragment.animateToBounds(bounds)
                }
        }
    }
}
