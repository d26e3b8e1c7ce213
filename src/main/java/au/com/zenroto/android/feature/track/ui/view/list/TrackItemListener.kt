/*
 * Callbacks for checking or clicking a track list item, with optional related views.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.view.View
import au.com.zenroto.android.feature.track.model.Consignment

interface TrackItemListener {

    fun onItemChecked(consignment: Consignment?, checked: Boolean)

    fun onItemClicked(consignment: Consignment?, vararg views: View?)
}
