/*
 * Handles a click on the successful-redirect button. It first records the redirect status for
 * analytics. When the view's context is a FragmentActivity, it then shows a
 * RedirectSuccessDialogFragment whose arguments carry both addresses, the milestone status, the
 * screen's analytics name and the redirect status.
 */
package au.com.zenroto.android.feature.track.view.details

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

internal class RedirectSuccessConsumer(
    private val view: ExpandableConsignmentDetailsView,
    private val consignment: Consignment,
    private val newAddress: String,
    private val oldAddress: String
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        view.trackRedirectStatus(consignment.redirectStatus)
        val milestoneArticle = consignment.milestoneStatus
        val redirectStatus: String? = consignment.redirectStatus
        (view.context as? FragmentActivity)?.run {
            val sourceTractString = this.getString(view.analyticsTrackRes)
            val dialog = RedirectSuccessDialogFragment().apply {
                // Each value goes in as a string under its literal key; a null milestone or status
                // is stored as null.
                arguments = Bundle().apply {
                    putString("NEW_ADDRESS", newAddress)
                    putString("OLD_ADDRESS", oldAddress)
                    putString("ARTICLE_MILESTONE", milestoneArticle)
                    putString("SOURCE_TRACK", sourceTractString)
                    putString("REDIRECT_STATUS", redirectStatus)
                }
            }
            // The tag names this fragment in the activity's support fragment manager.
            dialog.show(
                supportFragmentManager, "RedirectSuccessDialogFragment"
            )
        }
    }
}
