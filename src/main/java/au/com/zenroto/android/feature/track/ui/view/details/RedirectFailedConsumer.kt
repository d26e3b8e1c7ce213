/*
 * The click handler for the failed-redirect button. It first sends the redirect status analytics
 * event. Then, if the view's context is a FragmentActivity, it shows RedirectFailedDialogFragment
 * with the milestone status, old address and track name. With any other context, only the
 * analytics event is sent.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.functions.Consumer

internal class RedirectFailedConsumer(
    private val view: ExpandableConsignmentDetailsView,
    private val consignment: Consignment,
    private val oldAddress: String
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        ExpandableConsignmentDetailsView.sendRedirectStatusAnalytics(view, consignment.redirectStatus)
        val articleStatus = consignment.milestoneStatus
        val activity = view.context as? FragmentActivity
        activity?.run {
            val track = getString(view.analyticsTrackRes)
            RedirectFailedDialogFragment.newInstance(articleStatus, oldAddress, track)
                .show(supportFragmentManager, "RedirectFailedDialogFragment")
        }
    }
}
