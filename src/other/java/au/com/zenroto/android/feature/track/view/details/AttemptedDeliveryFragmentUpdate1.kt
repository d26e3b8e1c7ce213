/*
 * Reacts to UI events for one consignment, handling only the secondary click and ignoring every
 * other event. On that click it picks a location id and hands it, with the consignment, to the
 * fragment's onLockerRemoved.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.attemptedDeliveryEvent
import au.com.zenroto.android.feature.track.view.compose.GenericTrackDetailPostieUiContract.UiEvent.OnSecondaryClicked

internal class AttemptedDeliveryFragmentUpdate1(
    private val fragment: AttemptedDeliveryFragment,
    private val consignment: Consignment
) : (BaseUiEvent) -> Unit {

    override fun invoke(it: BaseUiEvent) {
        when(it) {
            is OnSecondaryClicked -> {
                // Attempted deliveries use the attempted-delivery event's id, null if that event
                // is missing; otherwise the awaiting-collection work centre id.
                val locationId = if (consignment.isAttemptedDelivery) {
                    consignment.attemptedDeliveryEvent?.toWcid
                } else consignment.awaitingCollectionWorkCentreId
                fragment.onLockerRemoved(consignment, locationId)
            }
        }
    }
}
