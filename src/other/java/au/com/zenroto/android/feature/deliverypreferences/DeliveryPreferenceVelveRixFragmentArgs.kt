/*
 * Rebuilds the velveRix screen's arguments from a navigation Bundle. fromBundle sets the bundle's
 * class loader, then reads the "isModalScreen" boolean if the key exists and falls back to false
 * otherwise, matching the constructor default.
 */
package au.com.zenroto.android.feature.deliverypreferences

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Arguments to switch screen to modal display  */
data class DeliveryPreferenceVelveRixFragmentArgs(
    // switches screen to modal display
    val isModalScreen: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryPreferenceVelveRixFragmentArgs {
            bundle.classLoader = DeliveryPreferenceVelveRixFragmentArgs::class.java.classLoader
            val __isModalScreen: Boolean
            // For example, a bundle built from ToDeliveryPreferenceVelveRixFragment(false) gives
            // false, and a bundle with no key also gives false, so only a stored true selects
            // modal display.
            __isModalScreen = if (bundle.containsKey("isModalScreen")) {
                bundle.getBoolean("isModalScreen")
            } else {
                false
            }
            return DeliveryPreferenceVelveRixFragmentArgs(__isModalScreen)
        }
    }
}
