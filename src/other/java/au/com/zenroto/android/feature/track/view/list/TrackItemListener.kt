/*
 * Callbacks a track row forwards: taps with optional shared views, and swipe or removal with a
 * clear flag.
 */
package au.com.zenroto.android.feature.track.view.list

import android.view.View
import au.com.zenroto.android.feature.track.model.domain.Consignment

interface TrackItemListener {
    fun onItemClick(consignment: Consignment?, vararg view: View?)
    fun setSwiped(consignment: Consignment?, clearSwipeView: Boolean)
}
