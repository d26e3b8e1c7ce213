/*
 * Builds the navigation action to the payment details screen, packing the chosen Bill into the
 * arguments bundle under the key "bill".
 */
package au.com.zenroto.android.feature.billpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.billpayment.model.Bill
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only groups the action type.
 */
class PayBillFragmentDirections private constructor() {
    private data class ToPaymentDetailsFragment(
        val bill: Bill
    ) : NavDirections {
        override val actionId: Int = R.id.to_payment_details_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a Bill that implements both interfaces is
                // parcelled. A type that implements neither throws when arguments is read, not
                // when the action is created.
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
    }
}
