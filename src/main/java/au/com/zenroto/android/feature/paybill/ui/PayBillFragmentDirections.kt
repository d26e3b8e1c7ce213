/*
 * Builds the navigation action from the pay-bill screen to payment details, carrying one Bill
 * argument under the key "bill". The arguments bundle is rebuilt on each read, and two actions
 * compare equal when their bills are equal.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.zenroto.android.feature.paybill.model.Bill
import java.io.Serializable

object PayBillFragmentDirections {
    internal class ToPaymentDetailsFragment(public val bill: Bill) : NavDirections {
        override val arguments: Bundle
            get() {
                // Bill is tested for Parcelable first and then Serializable, and the bill is
                // stored under "bill" to match; if it is neither, reading the arguments throws
                // UnsupportedOperationException.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Bill::class.java)) {
                    result.putParcelable("bill", this.bill as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Bill::class.java)) {
                    result.putSerializable("bill", this.bill as Serializable)
                } else {
                    throw UnsupportedOperationException(Bill::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.action_payBill_to_paymentDetailsFragment

        /**
         * Equality needs the same runtime class and an equal bill; hashCode uses the bill alone,
         * which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToPaymentDetailsFragment

            if (bill != other.bill) return false

            return true
        }

        override fun hashCode(): Int {
            return bill.hashCode()
        }

        override fun toString(): String = "ToPaymentDetailsFragment(bill=$bill)"
    }

    /**
     * Factory that returns the action typed as NavDirections; PayBillFragment builds the class
     * directly instead.
     */
    fun toPaymentDetailsFragment(bill: Bill): NavDirections = ToPaymentDetailsFragment(bill)
}
