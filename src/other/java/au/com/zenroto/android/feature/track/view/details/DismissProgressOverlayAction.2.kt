package au.com.zenroto.android.feature.track.view.details

private class DismissProgressOverlayAction(private val fragment: ConsignmentFragment): (String) -> Unit {
    /**
     * The string argument is ignored; any value dismisses the overlay.
     */
    override fun invoke(it: String) {
        fragment.dismissProgressOverlay()
    }
}
