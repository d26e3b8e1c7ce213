package au.com.zenroto.android.feature.track.view.details

import android.view.View
import au.com.zenroto.android.feature.track.model.domain.Consignment

internal class ShowDeliveryOptionsCheck(
    private val consignment: Consignment,
) : (DeliveryOptionsFragment) -> Boolean {
    /**
     * returns true if the consignment is not awaiting collection, has no open locker button,
     * is not delivered, and the DeliveryOptionsFragment's view is visible
     */
    override fun invoke(it: DeliveryOptionsFragment): Boolean {
        // The status match ignores case, so "DELIVERED" also hides the options; a null
        // milestoneStatus counts as not delivered.
        return (!consignment.isAwaitingCollection && !consignment.showOpenLockerBtn() && !"Delivered".equals(
            consignment.milestoneStatus,
            true
        )
                && it.view?.visibility == View.VISIBLE)
    }
}
