/*
 * Handles a failed consignment delete. It records the delete-request-failed analytics state, then
 * passes the throwable to the fragment's error handling with the track-detail request type.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.base.constants.APConstants
import io.reactivex.rxjava3.functions.Consumer

internal class OnDeleteConfirmErrorConsumer(private val fragment: ConsignmentFragment) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.trackState(
            R.string.ADOBE_INTEGRATED_TRACKING_CONSIGNMENT_DELETE,
            R.string.ADOBE_INTEGRATED_TRACKING_CONSIGNMENT_DELETE_REQUEST_FAILED,
        )
        fragment.handleError(
            throwable, APConstants.ZenroToAPIType.REQ_TRACK_DETAIL
        )
    }
}
