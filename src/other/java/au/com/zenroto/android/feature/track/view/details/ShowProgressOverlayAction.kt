/*
 * Shows the fragment's progress overlay when invoked, with no arguments.
 */
package au.com.zenroto.android.feature.track.view.details

class ShowProgressOverlayAction(private val fragment: ConsignmentFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProgressOverlay()
    }
}
