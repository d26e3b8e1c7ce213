/*
 * Handles a failed delete request: it records the delete failure for analytics, then passes the
 * error to the fragment's handler for the track detail request.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.constants.APConstants
import io.reactivex.rxjava3.functions.Consumer

internal class DeleteConfirmErrorConsumer(private val fragment: ConsignmentFragment): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.trackState(R.string.analytics_delete, R.string.analytics_fail)
        fragment.handleError(throwable, APConstants.ZenroToAPIType.REQ_TRACK_DETAIL)
    }
}
