/*
 * The click handler for the redirect confirmation button. It first sends the redirect status
 * analytics event. Then, if the view's context is a FragmentActivity, it shows
 * RedirectSuccessDialogFragment with both addresses, the milestone and redirect statuses and the
 * track name. With any other context, only the analytics event is sent.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.functions.Consumer

internal class RedirectSuccessConsumer(
    private val view: ExpandableConsignmentDetailsView,
    private val consignment: Consignment,
    private val newAddress: String,
    private val oldAddress: String
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        ExpandableConsignmentDetailsView.sendRedirectStatusAnalytics(view, consignment.redirectStatus)
        val articleStatus = consignment.milestoneStatus
        val redirectStatus = consignment.redirectStatus
        val activity = view.context as? FragmentActivity
        activity?.run {
            val track = getString(view.analyticsTrackRes)
            val dialog = RedirectSuccessDialogFragment().apply {
                // The values go in the fragment's arguments Bundle, which Android keeps and
                // restores with the fragment when it is recreated.
                arguments = Bundle().apply {
                    putString("NEW_ADDRESS", newAddress)
                    putString("OLD_ADDRESS", oldAddress)
                    putString("ARTICLE_MILESTONE", articleStatus)
                    putString("SOURCE_TRACK", track)
                    putString("REDIRECT_STATUS", redirectStatus)
                }
            }
            dialog.show(supportFragmentManager, "RedirectSuccessDialogFragment")
        }
    }
}
