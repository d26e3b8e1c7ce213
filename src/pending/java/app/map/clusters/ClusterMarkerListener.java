/*
 * Listens for marker clicks, info window clicks and info window long clicks on a Google map on
 * behalf of a DefaultClusterRenderer. None of the three callbacks acts on the marker;
 * onMarkerClick returns false, which lets the map apply its default click handling of moving the
 * camera to the marker and showing its info window.
 */
package app.map.clusters;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class ClusterMarkerListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnInfoWindowLongClickListener {
    public final DefaultClusterRenderer renderer;

    public ClusterMarkerListener(DefaultClusterRenderer defaultClusterRenderer) {
        this.renderer = defaultClusterRenderer;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int[] values = DefaultClusterRenderer.q;
        this.renderer.getClass();
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        int[] values = DefaultClusterRenderer.q;
        this.renderer.getClass();
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        int[] values = DefaultClusterRenderer.q;
        this.renderer.getClass();
    }
}
