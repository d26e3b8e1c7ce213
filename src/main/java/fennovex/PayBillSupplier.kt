/*
 * Picks one of three zero-argument computations by kind and casts owner to the type that branch
 * needs, so a mismatched owner fails with ClassCastException only when invoked.
 */
package fennovex

import androidx.compose.runtime.State
import au.com.zenroto.android.feature.paybill.data.PayBillManager
import au.com.zenroto.android.feature.paybill.data.service.PayBillService
import au.com.zenroto.android.feature.paybill.model.Bill

class PayBillSupplier(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (owner as PayBillManager).payBillAPI.createService(PayBillService::class.java)
            1 -> ((owner as State<*>).value as Number).toFloat()
            else -> (owner as Bill).let { it.buildPaymentMethods(it) }
        }
    }
}
