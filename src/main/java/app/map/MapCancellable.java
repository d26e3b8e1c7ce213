/*
 * RxJava Cancellable that detaches one click listener when cancel() runs. The variant decides what
 * type the target is and which listener is cleared. If the target is not of the type that branch
 * casts to, cancel() throws ClassCastException.
 */
package app.map;

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment;
import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import io.reactivex.rxjava3.functions.Cancellable;

public final class MapCancellable implements Cancellable {
    // Selects which branch cancel() takes.
    public final int variant;
    public final Object target;

    public MapCancellable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void cancel() {
        switch (this.variant) {
            case 0:
                ClusterManager clusterManager = ((APMapFragment) this.target).getClusterManager();
                // With no cluster manager or no marker collection there is no listener to clear,
                // so the call just returns.
                if (clusterManager != null) {
                    MarkerManager.Collection collection = clusterManager.getMarkerCollection();
                    if (collection != null) {
                        collection.setOnMarkerClickListener(null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((GoogleMap) this.target).setOnMapClickListener(null);
                return;
            default:
                ((LocationAutoCompleteFragment) this.target).getBinding().searchInput.setOnItemClickListener(null);
                return;
        }
    }
}
