/*
 * Runs one of two actions chosen by the role given at construction. Role 0 takes a Boolean and
 * either shows the NPS survey bottom sheet or hides it through the fragment. Any other role takes
 * a dialog result and deletes the fragment's current consignment through the track manager. The
 * removal is subscribed with a success handler and an error handler.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.DialogInterface
import androidx.compose.ui.platform.ViewCompositionStrategy
import au.com.zenroto.android.feature.track.ui.R
import app.click.ClickDispatcher
import app.feature.collection.DispatchingListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ConsignmentFragmentCallback(
    private val fragment: ConsignmentFragment,
    private val role: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val fragment = this.fragment
        when (this.role) {
            0 -> {
                // The cast throws if the argument is null or not a Boolean, so role 0 must only
                // receive Boolean values.
                val condition = param as Boolean
                if (condition) {
                    fragment.consignmentBinding.npsIncluded.tryNowButton.setOnClickListener(
                        ClickDispatcher(fragment, 22)
                    )
                    // Collapsing puts the sheet at its peek height, which brings the survey prompt
                    // into view.
                    BottomSheetBehavior.from(fragment.consignmentBinding.npsBottomSheet)
                        .setState(BottomSheetBehavior.STATE_COLLAPSED)
                    val composeView = fragment.consignmentBinding.npsIncluded.npsView
                    // The composition is disposed when the view tree's lifecycle is destroyed, so
                    // it lives no longer than the fragment's view.
                    composeView.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    composeView.setContent(ObserveNpsSurveyContent(fragment))
                } else {
                    fragment.hideBottomSheet()
                }
            }
            else -> {
                val dialog = param as DialogInterface
                // If there is no consignment or its id is null, nothing is tracked or removed.
                val consignmentId = fragment.consignment?.id
                if (consignmentId != null) {
                    fragment.trackAction(
                        R.string.accessibility_track_details_event,
                        R.string.accessibility_track_details_event_delete,
                        R.string.accessibility_track_no_nickname,
                        R.string.accessibility_track_details_warning
                    )
                    // The removal gets the fragment's default options and is then passed through
                    // its autoDisposable before it is subscribed.
                    val composed = fragment.trackManager
                        .removeByIdentifier(null, consignmentId)
                        .compose(fragment.defaultOptions<Any>())
                    // The first handler runs on success and closes the details, the second
                    // receives the error.
                    composed.to(fragment.autoDisposable<Any>())
                        .subscribe(
                            DispatchingListener(1, fragment, consignmentId),
                            OnDeleteConfirmErrorConsumer(fragment)
                        )
                }
            }
        }
    }
}
