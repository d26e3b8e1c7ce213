/*
 * Callable object that binds its stored consignment into whichever DeliveryOptionsFragment it is
 * given, so it can be passed where a fragment lambda is expected.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.feature.track.model.domain.Consignment

internal class BindDeliveryOptions(private val consignment: Consignment) :
    (DeliveryOptionsFragment) -> Unit {
    override fun invoke(it: DeliveryOptionsFragment) {
        it.bindConsignment(consignment)
    }
}
