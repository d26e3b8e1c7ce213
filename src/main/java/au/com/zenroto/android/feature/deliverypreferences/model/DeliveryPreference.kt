/*
 * Models delivery preferences parsed by Gson from the velverix and locker JSON sections, with a
 * helper that picks the selected VelveRix option.
 */
package au.com.zenroto.android.feature.deliverypreferences.model

import com.google.gson.annotations.SerializedName

data class DeliveryPreference(
    @SerializedName("velverix") val velveRixPreferences: VelveRixPreferences?,
    @SerializedName("locker") val lockerPreferences: LockerPreferences?
) {

    /**
     * The first option marked selected wins. Null when velverix, its options, or any selected
     * option is missing.
     */
    val selectedVelveRixOption: VelveRixOption?
        get() {
            return velveRixPreferences?.velveRixOptions?.firstOrNull { it.preferred }
        }

    data class VelveRixPreferences(@SerializedName("options") val velveRixOptions: List<VelveRixOption>?)

    /**
     * The JSON value field maps to text, and selected maps to preferred.
     */
    data class VelveRixOption(
        @SerializedName("code") val code: String,
        @SerializedName("value") val text: String,
        @SerializedName("selected") val preferred: Boolean
    )

    /**
     * Locker height flags, read as plain Booleans from the heightAbove05 and heightBelow15 keys.
     */
    data class LockerPreferences(
        @SerializedName("heightAbove05") val heightAbove05: Boolean,
        @SerializedName("heightBelow15") val heightBelow15: Boolean
    )
}
