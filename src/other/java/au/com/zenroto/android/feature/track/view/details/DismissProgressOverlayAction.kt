/*
 * Hides the fragment's progress overlay when called and ignores the string it receives.
 */
package au.com.zenroto.android.feature.track.view.details

class DismissProgressOverlayAction(private val fragment: ConsignmentFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.dismissProgressOverlay()
    }

}
