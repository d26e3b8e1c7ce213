/*
 * A shared no-argument callback that does no work when invoked.
 */
package au.com.zenroto.android.feature.track.view.details

object ConsignmentFragmentDoOnResume : () -> Unit {

    override fun invoke() {
        // DO Nothing
    }
}
