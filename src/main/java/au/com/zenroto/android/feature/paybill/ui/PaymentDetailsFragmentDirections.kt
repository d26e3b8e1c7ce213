/*
 * Builds the navigation action from the payment details screen to the make-payment screen. It
 * packs the payment url and the track number into a Bundle under the keys "url" and "track".
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import androidx.navigation.NavDirections

object PaymentDetailsFragmentDirections {

    private data class ToMakePaymentFragment(
            val url: String,
            val track: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.toMakePaymentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putInt("track", this.track)
            return result
        }
    }

    /**
     * Each call makes a new value, and two calls with equal arguments compare equal because the
     * class is a data class.
     */
    fun toMakePaymentFragment(
        url: String,
        track: Int
    ): NavDirections = ToMakePaymentFragment(
        url,
        track
    )
}
