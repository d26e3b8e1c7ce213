/*
 * Invoking it only calls the fragment's promptAppReview.
 */
package au.com.zenroto.android.feature.track.view.details

private class ShowConsignmentSettingsAction(private val fragment: ConsignmentFragment): () -> Unit {
    override fun invoke() {
        fragment.promptAppReview()
    }
}
