/*
 * Handles a failed nickname save that ConsignmentHeaderFragment.saveNickname subscribes to. It
 * logs an error state under the add-nickname or edit-nickname resource passed in. If the fragment
 * is still added, it stops the parent screen's swipe-refresh spinner. The throwable is treated as
 * a track-detail request error, and oldNickname is the name held before editing began.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.track.ui.R
import io.reactivex.rxjava3.functions.Consumer

internal class SaveNicknameConsumer(
    private val fragment: ConsignmentHeaderFragment,
    private val stringRes: Int,
    private val oldNickname: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        fragment.trackState(
            au.com.zenroto.android.feature.analytics.R.string.analytics_state_track,
            stringRes,
            au.com.zenroto.android.feature.analytics.R.string.analytics_action_error
        )

        if (fragment.isAdded) {

            fragment.parentView?.findViewById<SwipeRefreshLayout>(
                R.id.details_swipe_refresh
            )
                ?.let {
                    it.isRefreshing = false
                }
        }

        // Passes the error on, then puts the nickname from before the save back in the header and
        // the field.
        fragment.handleError(
            it,
            APConstants.ZenroToAPIType.REQ_TRACK_DETAIL
        )
        fragment.updateNicknameText(oldNickname)
    }
}
