/*
 * When the map camera stops moving, passes the idle event to the fragment's cluster manager and
 * publishes the map's current camera position on the fragment's subject. Both are read from the
 * fragment on every call, so a manager or subject set after construction is picked up.
 */
package app.map;

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final APMapFragment fragment;
    public final GoogleMap googleMap;

    public CameraIdleListener(APMapFragment fragment, GoogleMap googleMap) {
        this.fragment = fragment;
        this.googleMap = googleMap;
    }

    @Override
    public final void onCameraIdle() {
        APMapFragment fragment = this.fragment;
        ClusterManager clusterManager = fragment.getClusterManager();
        // Either one may be null, and each step is skipped on its own.
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
        PublishSubject cameraPositionSubject = fragment.getCameraPositionSubject();
        if (cameraPositionSubject != null) {
            cameraPositionSubject.onNext(this.googleMap.getCameraPosition());
        }
    }
}
