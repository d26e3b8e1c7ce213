/*
 * Handles a click on the failed-redirect button. It first records the redirect status through the
 * view's analytics. If the view's context is a FragmentActivity, it then shows a
 * RedirectFailedDialogFragment built from the milestone status, the held address and the screen's
 * analytics name; otherwise only the analytics call happens.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.fragment.app.FragmentActivity

import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

internal class RedirectFailedConsumer(
    private val view: ExpandableConsignmentDetailsView,
    private val consignment: Consignment,
    private val newAddress: String
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        view.trackRedirectStatus(consignment.redirectStatus)
        val milestoneArticle = consignment.milestoneStatus
        (view.context as? FragmentActivity)?.run {
            val sourceTrackString = this.getString(view.analyticsTrackRes)
            val dialog = RedirectFailedDialogFragment.newInstance(
                milestoneArticle, newAddress, sourceTrackString
            )
            dialog.show(
                supportFragmentManager, "RedirectFailedDialogFragment"
            )
        }
    }
}
