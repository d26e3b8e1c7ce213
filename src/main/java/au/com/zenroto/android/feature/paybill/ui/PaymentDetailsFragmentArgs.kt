/*
 * Rebuilds the payment details screen's navigation arguments from a Bundle. It requires a non-null
 * Bill stored under the key "bill" and throws otherwise.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.zenroto.android.feature.paybill.model.Bill
import java.io.Serializable

data class PaymentDetailsFragmentArgs(
        val bill: Bill
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
            // The bundle uses this class's class loader so that it can rebuild the stored Bill
            // from this app's classes.
            bundle.classLoader = PaymentDetailsFragmentArgs::class.java.classLoader
            val __bill : Bill?
            if (bundle.containsKey("bill")) {
                // The Bill type must be Parcelable or Serializable, or no value is read. Otherwise
                // this throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Bill::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bill::class.java)) {
                    __bill = bundle.get("bill") as Bill?
                } else {
                    throw UnsupportedOperationException(Bill::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails in the same way as a missing key,
                // only with a different message.
                if (__bill == null) {
                    throw IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue")
            }
            return PaymentDetailsFragmentArgs(__bill)
        }
    }
}
