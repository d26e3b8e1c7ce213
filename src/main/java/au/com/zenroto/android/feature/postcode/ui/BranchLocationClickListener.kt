/*
 * Handles a tap on a branch location row: it logs an analytics action, reads the location at the
 * stored position from the fragment's list adapter, then opens a map of that single point, or
 * shows a short snackbar when coordinates are missing.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar

class BranchLocationClickListener(
    private val adapter: BranchLocationAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = adapter.fragment
        // Throws NullPointerException if called with a null view; the view is needed only to
        // anchor the snackbar.
        val view = v!!
        fragment.trackAction(R.string.analytics_category_screennav, R.string.analytics_screennav_action_postoffice)
        val location: BranchLocation = fragment.listAdapter.locations[position]
        if (!TextUtils.isEmpty(location.latitude) && !TextUtils.isEmpty(location.longitude)) {
            val latitude = location.latitude
            val longitude = location.longitude
            val title = "${location.locality} ${location.state}"
            val latLng = LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
            val cluster = SimpleClusterItem(latLng, title)
            fragment.findNavController().navigate(FindPostcodeFragmentDirections.ToClusterMapItemFragment(cluster, title = title))
        } else {
            Snackbar.make(
                view,
                fragment.getString(R.string.location_list_no_lat_lon_message),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
