/*
 * Callable object that binds its stored consignment into whichever RedirectFailedFragment it is
 * given, so it can be passed where a fragment lambda is expected.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.feature.track.model.domain.Consignment

internal class BindRedirectFailed(private val consignment: Consignment) :
    (RedirectFailedFragment) -> Unit {
    override fun invoke(it: RedirectFailedFragment) {
        it.bindConsignment(consignment)
    }
}
