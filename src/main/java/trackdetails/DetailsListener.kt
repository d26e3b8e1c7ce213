/*
 * Holds the header fragment and a kind. Kind 0 reads the drawer's expanded state, sets the title's
 * accessibility description and tracks expanding. Any other kind only tracks the learn-more press,
 * with analytics_button as the first argument.
 */
package trackdetails

import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment

/**
 * Listener of the consignment details drawer in the header; [kind] 0 handles expanding and
 * collapsing, any other kind the carbon neutral learn-more link.
 */
class DetailsListener(
    private val fragment: ConsignmentHeaderFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Runs after the toggle, so the description names the next action. Only
                // expanding is tracked.
                val detailsView = fragment.binding.expandableDetailsView
                // Example: the drawer has just opened, so isExpanded is true; the title now offers
                // collapsing, and the more-details action is tracked once.
                if (detailsView.binding.expandableContent.isExpanded) {
                    detailsView.binding.titleLayout.contentDescription =
                        fragment.getString(R.string.analytics_track_detail_collapse_button)
                    fragment.trackAction(
                        R.string.analytics_button,
                        R.string.analytics_track_details_more_details
                    )
                } else {
                    detailsView.binding.titleLayout.contentDescription =
                        fragment.getString(R.string.analytics_track_detail_expand_button)
                }
            }
            else -> fragment.trackAction(
                R.string.analytics_button,
                R.string.analytics_carbon_neutral_learn_more
            )
        }
    }
}
