/*
 * Records the what-is-biller-code analytics action on its fragment each time an Rx stream delivers
 * a Unit event.
 */
package au.com.zenroto.android.feature.paybill.ui

import io.reactivex.rxjava3.functions.Consumer

class InformationConsumer constructor(private val fragment: PayBillFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        fragment.trackAction(R.string.appclick_whatisbillercode)
    }
}
