/*
 * Whatever the index, a click casts target to ExpandableConsignmentDetailsView and payload to a
 * Pair of two Ints; a wrong type makes the click throw. The two Ints become trackAction's two
 * arguments.
 */
package listeners

import android.view.View
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableConsignmentDetailsView

/**
 * A click listener whose index picks the action; target and payload are cast to what that action
 * expects. Index 12 is the close button of a consignment details tooltip: it reports the close
 * under the tooltip's resource pair.
 */
class IndexedClickListener(
    val index: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val view = target as ExpandableConsignmentDetailsView
        val stateInfo = payload as Pair<*, *>
        view.analyticsManager.trackAction(stateInfo.first as Int, stateInfo.second as Int)
    }
}
