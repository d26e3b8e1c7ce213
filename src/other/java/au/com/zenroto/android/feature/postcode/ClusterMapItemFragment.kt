/*
 * Shows one item, taken from the navigation arguments, on a map with gestures on and the device
 * location layer off. The camera is centred on it at zoom 15 and a single plain marker is added,
 * without going through the cluster collection. The binding inflated in createBinding supplies the
 * toolbar, which onViewCreated tints and wires to the nav controller. The analytics resource is
 * also taken from the arguments.
 */
package au.com.zenroto.android.feature.postcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.locations.APMapFragment
import au.com.zenroto.android.feature.postcode.databinding.FragmentSimplePointMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

class ClusterMapItemFragment : APMapFragment<ClusterItem>() {

    /**
     * Read lazily from the fragment's arguments bundle through
     * ClusterMapItemFragmentArgs.fromBundle, so the first access throws if clusterItem or trackRes
     * is missing.
     */
    private val navArgs: ClusterMapItemFragmentArgs by navArgs()

    var localBinding: FragmentSimplePointMapBinding by bindingLifecycle()
    /**
     * localBinding must be assigned here before onViewCreated reads its toolbar and app bar.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        localBinding = FragmentSimplePointMapBinding.inflate(inflater, parent, false)
        return localBinding
    }

    override fun addMapFragment() {

        //the map is fixed for this fragment,
        //so no map fragment is added here
    }

    //shows the single item's marker directly,
    //without going through the clustering engine
    override fun enableMyLocation() {
        // If the map is not available yet, nothing is done: no camera move and no marker.
        val map = googleMap ?: return

        map.isMyLocationEnabled = false
        map.uiSettings.isAllGesturesEnabled = true

        // drop the marker click handling of the cluster collection
        clusterManager?.markerCollection?.onMarkerClickListener = null

        // For an item at (-33.87, 151.21), the camera jumps there at zoom 15 without animation.
        val position = navArgs.clusterItem.position
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(
            position.latitude, position.longitude), 15f)
        map.moveCamera(update)

        // The marker has only a position, no title or snippet.
        googleMap?.addMarker(MarkerOptions()
                .position(position))

    }

    /**
     * When opened through FindPostcodeFragmentDirections, this is
     * R.string.analytics_find_postcode_map.
     */
    override fun getAnalyticsTrackRes(): Int {
        return navArgs.trackRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tintToolbarAndStatusBar(R.color.AP_Color_navigationSurface, localBinding.toolbar, localBinding.appbarLayout)

        // An empty top-level set means no destination counts as top level, so the toolbar shows Up
        // and hands it to the nav controller.
        localBinding.toolbar.setupWithNavController(findNavController(), AppBarConfiguration(setOf()))
    }
}
