/*
 * Sends a click to one of several screens or views by casting the stored target according to the
 * type. Type 0 opens a track row's consignment, 1 records and dismisses the filter tooltip, 2
 * hides contextual help, 3 opens collection help, and any other value reports a selected location
 * point.
 */
package app.track

import android.view.View
import au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity
import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListItemModel
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.ui.view.contextualhelp.ContextualHelpBanner

// Click listener shared by several views; type selects which target handles the click.
class ViewClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target whose class does not match its type throws ClassCastException when the view is
        // clicked.
        when(type){
            0 -> (target as TrackItemRowView).apply {
                onItemClicked(consignment, this)
            }
            1 -> (target as TrackListFragment).apply {
                trackAction(
                    R.string.track_list_screen_name,
                    R.string.action_identifier_dismiss_advanced_filters_tooltip
                )
                val tooltipManager = apToolTipViewManager
                val apToolTip = binding.filterToolTip
                // Hides the tooltip if it is shown and stores that it was dismissed
                tooltipManager.hideToolTip(apToolTip, APToolTipViewManager.ToolTipTypes.TOOLTIP_FILTER_TAB)
            }
            2 -> (target as ContextualHelpBanner).apply {
                hideHelp()
            }
            3 -> (target as CollectionDetailsActivity).apply {
                this.openHelp()
            }
            else -> (target as LocationListItemModel).apply {
                // When no item callback is set, the click does nothing.
                itemCallback?.onLocationPointSelected(locationPoint)
            }
        }
    }
}
