/*
 * Default safe drop overlay, used for every other season and when no provider exists.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import au.com.zenroto.android.feature.deliverypreferences.R

internal object VelveRixPreferencesSeasonalOverlay : VelveRixPreferenceSeasonalOverlay {

    override val iconRes: Int
        get() = R.drawable.ic_safe_drop
}
