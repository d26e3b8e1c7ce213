/*
 * Records the pay-bill info dialog's cancel action in the fragment's analytics each time a value
 * is accepted.
 */
package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.R

import io.reactivex.rxjava3.functions.Consumer

private class PayBillInformationConsumer(private val fragment: PayBillFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        fragment.trackAction(
            R.string.analytics_pay_bill_info_dialog_cancel
        )
    }
}
