/*
 * Rebuilds the required, non-null bill argument from a navigation Bundle, and throws if the
 * argument is absent or null.
 */
package au.com.zenroto.android.feature.billpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.zenroto.android.feature.billpayment.model.Bill
import java.io.Serializable

data class PaymentDetailsFragmentArgs(
  val bill: Bill) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
      // The bundle is given this class's loader so that a stored Bill object can be read back from
      // it.
      bundle.setClassLoader(PaymentDetailsFragmentArgs::class.java.getClassLoader())
      val __bill : Bill?
      if (bundle.containsKey("bill")) {
        // A Bundle can only hold Bill if it is Parcelable or Serializable, so any other type is
        // refused with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Bill::class.java) ||
            Serializable::class.java.isAssignableFrom(Bill::class.java)) {
          __bill = bundle.get("bill") as Bill?
        } else {
          throw UnsupportedOperationException(Bill::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key,
        // which is rejected below.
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
