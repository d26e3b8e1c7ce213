/*
 * Toggles the footer view by comparing the scroll offset with its top edge. Scrolling down past
 * that edge hides the view, and scrolling up to or above it shows the view, with a matching
 * controller call in each case.
 */
package app.track

import androidx.core.view.isVisible
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment

class TrackFooterVisibilityAction(
    private val scrollingDown: Boolean,
    private val offset: Float,
    private val fragment: TrackListViewFragment
) : Function0<Unit> {

    override fun invoke() {
        when {
            // With the footer top at 800 px, an offset of 820 while scrolling down takes this
            // branch. Any other combination changes nothing.
            scrollingDown && offset >= fragment.binding.footer.root.top -> {
                fragment.trackListController.showFooter(false)
                fragment.binding.footer.root.isVisible = false
            }
            !scrollingDown && offset <= fragment.binding.footer.root.top -> {
                fragment.trackListController.hideFooter(false)
                fragment.binding.footer.root.isVisible = true
            }
        }
    }
}
