/*
 * Easter variant of the safe drop overlay, chosen when the configured season equals Easter's short
 * name.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import au.com.zenroto.android.feature.deliverypreferences.R

internal object VelveRixPreferencesEasterSeasonalOverlay : VelveRixPreferenceSeasonalOverlay {
    override val iconRes: Int
        get() = R.drawable.ic_safe_drop_easter
}
