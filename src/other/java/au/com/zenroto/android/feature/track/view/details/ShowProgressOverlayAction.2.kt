package au.com.zenroto.android.feature.track.view.details

/**
 * Lets the overlay be shown from a plain function value.
 */
private class ShowProgressOverlayAction(private val fragment: ConsignmentFragment): () -> Unit {
    override fun invoke() {
        fragment.showProgressOverlay()
    }
}
