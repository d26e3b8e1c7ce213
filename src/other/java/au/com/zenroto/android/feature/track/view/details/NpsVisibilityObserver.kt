/*
 * Shows or hides the NPS survey bottom sheet based on a visibility flag. When shown, it wires the
 * close button to collapse the sheet, calls L(4) on the sheet's behaviour and fills a compose view
 * with the start-survey dialog. A false value collapses the sheet instead.
 */
package au.com.zenroto.android.feature.track.view.details

import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.compose.ui.platform.ViewCompositionStrategy
import au.com.zenroto.android.feature.nps.compose.screen.showStartSurveyDialog

class NpsVisibilityObserver(private val fragment: ConsignmentFragment) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show!!) {
            fragment.binding.npsSurveyLayout.closeButton.setOnClickListener {
                fragment.collapseBottomSheet()
            }

            BottomSheetBehavior.from(fragment.binding.npsBottomSheet).L(4)

            fragment.binding.npsSurveyLayout.surveyComposeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so the
                // content set here does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Starting the survey passes true to npsSurveyLiveData through i and then
                    // collapses this sheet.
                    showStartSurveyDialog {
                        fragment.npsSurveyViewModel.npsSurveyLiveData.i(true)
                        fragment.collapseBottomSheet()
                    }
                }
            }
        } else {
            fragment.collapseBottomSheet()
        }
    }
}
