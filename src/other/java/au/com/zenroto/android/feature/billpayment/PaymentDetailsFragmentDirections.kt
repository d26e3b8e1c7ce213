/*
 * Builds the NavDirections that move to the make-payment screen, packing the url and track values
 * into its argument Bundle.
 */
package au.com.zenroto.android.feature.billpayment

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.R

class PaymentDetailsFragmentDirections private constructor() {
  private data class ToMakePaymentFragment(
    val url: String,
    val track: Int) : NavDirections {
    override val actionId: Int
      get() = R.id.to_make_payment_fragment

    override val arguments: Bundle
      get() {
        // Each read builds a new Bundle under the keys "url" and "track".
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("track", this.track)
        return result
      }
  }

  companion object {
    fun toMakePaymentFragment(url: String, track: Int): NavDirections = ToMakePaymentFragment(url, track)
  }
}
