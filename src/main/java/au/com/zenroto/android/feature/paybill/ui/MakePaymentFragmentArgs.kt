/*
 * Rebuilds the payment screen's navigation arguments from a Bundle. Both url and track are
 * required, and either one missing makes it throw IllegalArgumentException.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MakePaymentFragmentArgs(val url: String, val track: Int) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MakePaymentFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = MakePaymentFragmentArgs::class.java.classLoader

            val url: String = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            val track: Int = if (bundle.containsKey("track")) {
                // getInt cannot report an absent key, so the containsKey check above is the only
                // test that track is present.
                bundle.getInt("track")
            } else {
                throw IllegalArgumentException("Required argument \"track\" is missing and does not have an android:defaultValue")
            }

            return MakePaymentFragmentArgs(url, track)
        }

    }

}
