package au.com.zenroto.android.feature.track.ui.view.details

import android.content.DialogInterface
import androidx.compose.ui.platform.ViewCompositionStrategy
import au.com.zenroto.android.feature.track.ui.R
import app.feature.collection.DispatchingListener
import app.click.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A role of 0 takes a Boolean that shows or hides the NPS sheet. Every other role takes a
 * DialogInterface and deletes the current consignment.
 */
class ConsignmentFragmentCallback(
    private val fragment: ConsignmentFragment,
    private val role: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val fragment = this.fragment
        when (this.role) {
            0 -> {
                // The cast throws if param is null or is not a Boolean.
                val condition = param as Boolean
                if (condition) {
                    fragment.consignmentBinding.npsIncluded.tryNowButton.setOnClickListener(
                        ClickDispatcher(fragment, 22)
                    )
                    // Each time the sheet is shown it starts collapsed.
                    BottomSheetBehavior.from(fragment.consignmentBinding.npsBottomSheet)
                        .setState(BottomSheetBehavior.STATE_COLLAPSED)
                    val composeView = fragment.consignmentBinding.npsIncluded.npsView
                    composeView.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    composeView.setContent {
                        NpsViewModelContent(fragment)
                    }
                } else {
                    fragment.hideBottomSheet()
                }
            }
            else -> {
                val dialog = param as DialogInterface
                val consignmentId = fragment.consignment?.id
                // Without a consignment id, nothing is tracked or deleted.
                if (consignmentId != null) {
                    fragment.trackAction(
                        R.string.accessibility_track_details_event,
                        R.string.accessibility_track_details_event_delete,
                        R.string.accessibility_track_no_nickname,
                        R.string.accessibility_track_details_warning
                    )
                    // The deletion is stamped with the current time in milliseconds.
                    val composed = fragment.consignmentManager
                        .deleteConsignment(System.currentTimeMillis(), consignmentId)
                        .k(fragment.defaultOptions())
                    // The first handler receives the result and the second receives the error.
                    fragment.autoDisposable(composed)
                        .subscribe(
                            RxConsumer(0, fragment),
                            DispatchingListener(1, fragment, consignmentId)
                        )
                }
            }
        }
    }
}
