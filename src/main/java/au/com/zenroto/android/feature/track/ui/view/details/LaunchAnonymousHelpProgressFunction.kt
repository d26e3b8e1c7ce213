/*
 * Shows the fragment's progress overlay on each call and does nothing else.
 */
package au.com.zenroto.android.feature.track.ui.view.details

internal class LaunchAnonymousHelpProgressFunction(
    private val fragment: ConsignmentFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showProgressOverlay()
    }
}
