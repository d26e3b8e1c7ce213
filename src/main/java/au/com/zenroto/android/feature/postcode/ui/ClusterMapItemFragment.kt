/*
 * Shows a single item on a Google map, taken from navigation arguments, beneath a toolbar tied to
 * the navigation controller. showMyLocationLayer replaces the base behaviour. It turns the
 * my-location layer off, enables all gestures and clears the cluster manager's marker click
 * listener. It then centres the camera on the item at zoom 15 and adds one plain marker there. The
 * analytics resource id also comes from the arguments.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.postcode.ui.databinding.FragmentSimplePointMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

class ClusterMapItemFragment : APMapFragment<ClusterItem>() {

    /**
     * The arguments are parsed lazily on first access, through fromBundle, which throws if
     * clusterItem or trackRes is missing.
     */
    private val argsLazy by navArgs<ClusterMapItemFragmentArgs>()

    private var localBinding by bindingLifecycle<FragmentSimplePointMapBinding>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        localBinding = FragmentSimplePointMapBinding.inflate(
            inflater,
            container,
            false
        )

        // The returned binding is the same instance stored in localBinding, so onViewCreated can
        // reach the toolbar through it.
        return localBinding
    }

    @SuppressLint("PotentialBehaviorOverride")
    @Throws(SecurityException::class)
    override fun showMyLocationLayer() {
        // Does nothing if the map is not ready yet.
        val googleMap = googleMap ?: return

        with(googleMap) {
            isMyLocationEnabled = false
            uiSettings.setAllGesturesEnabled(true)
            clusterManager?.run {
                // Only the listener on the marker collection is cleared, and only when a cluster
                // manager exists.
                markerCollection?.setOnMarkerClickListener(null)
            }

            val clusterItem = argsLazy.clusterItem
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(clusterItem.position.latitude, clusterItem.position.longitude),
                    15f
                )
            )
            // A plain marker is added straight to the map, not through the cluster manager.
            addMarker(MarkerOptions().position(clusterItem.position))
        }
    }

    override val analyticsTrackRes: Int
        get() = argsLazy.trackRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tintToolbarAndStatusBar(
            R.color.NetworkText,
            localBinding.toolbar,
            localBinding.appBar
        )

        //Bind ToolBar and NavController
        with(localBinding.toolbar) {
            // An empty top-level set makes every destination show an Up arrow. The fallback
            // returns false when there is nothing to navigate up to, leaving that case unhandled.
            setupWithNavController(
                findNavController(),
                AppBarConfiguration.Builder(emptySet<Int>())
                    .setFallbackOnNavigateUpListener {
                        false
                    }
                    .build()
            )
        }
    }
}
