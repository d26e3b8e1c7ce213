/*
 * Wraps one consignment as a function whose mode picks the job: mode 1 returns a Boolean
 * visibility test on a DeliveryOptionsFragment, mode 0 swaps in this consignment for an argument
 * with the same id, and other modes fill a VelveRixContract.State copy.
 */
package app.track.functions

import android.view.View
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.view.details.DeliveryOptionsFragment

/**
 * Function delegate over a [Consignment]; [mode] selects the operation.
 */
class ConsignmentFunction(val consignment: Consignment, private val mode: Int) :
    Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        val response: Any?
        when (mode) {
            1 -> {
                val fragment = any as DeliveryOptionsFragment
                // True only if no open-locker button applies, the consignment isn't awaiting
                // collection, its status isn't "Delivered" in any letter case, and the fragment's
                // view exists and is visible.
                val visibilityFunction3 =
                    !consignment.showOpenLockerBtn() && !consignment.isAwaitingCollection && !"Delivered".equals(
                        consignment.milestoneStatus, true
                    ) &&
                            (fragment.view?.visibility == View.VISIBLE)
                response = visibilityFunction3
            }
            // Reached for every mode except 0 and 1, for example 2 or -1.
            !in 0..1 -> {
                val navigatorState = any as VelveRixContract.State
                // With no articles the safe-call chain yields null, so articleId becomes the text
                // "null".
                val navigatorStateFunction1 =
                    navigatorState.copy(
                        articleId = consignment.articles?.firstOrNull()?.articleId.toString(),
                        consignmentSize = consignment.size
                    )
                response = navigatorStateFunction1
            }
            else -> response = if ((any as Consignment).id == consignment.id) consignment else any
        }
        return response
    }
}
