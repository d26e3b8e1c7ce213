/*
 * Supplies the standard safe drop drawable as a SeasonalOverlay, the non-seasonal counterpart of
 * the Easter variant.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import au.com.zenroto.android.R

internal object DeliveryPreferencesOverlay : SeasonalOverlay {
    override val iconRes: Int = R.drawable.ic_delivery_options_safe_drop
}
