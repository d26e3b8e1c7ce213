package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.annotation.DrawableRes

/**
 * Seasonal decoration supplied to the delivery preferences screens.
 */
internal interface SeasonalOverlay {

    /**
     * Implementations must return a drawable resource ID.
     */
    @get:DrawableRes
    val iconRes: Int
}
