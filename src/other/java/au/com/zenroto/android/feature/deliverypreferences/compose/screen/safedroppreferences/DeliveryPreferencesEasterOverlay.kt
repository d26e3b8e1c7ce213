package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import au.com.zenroto.android.R

/**
 * Easter variant of the safe drop icon, read by VelveRixIcon through LocalSeasonalOverlay.
 */
internal object DeliveryPreferencesEasterOverlay : SeasonalOverlay {
    override val iconRes: Int = R.drawable.ic_delivery_options_safe_drop_easter
}
