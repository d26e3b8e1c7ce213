package au.com.zenroto.android.feature.deliverypreferences

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.R

/**
 * The constructor is private, so callers use the nested direction classes.
 */
class DeliveryPreferenceSettingsFragmentDirections private constructor() {
    data class ToDeliveryPreferenceVelveRixFragment(
        /** Switches screen to modal display  */
        val isModalScreen: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_delivery_preference_safe_drop_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one fromBundle reads in
                // DeliveryPreferenceVelveRixFragmentArgs, or the flag is lost and defaults to
                // false.
                result.putBoolean("isModalScreen", this.isModalScreen)
                return result
            }
    }
}
