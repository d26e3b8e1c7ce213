/*
 * Picks a seasonal safe drop icon from the hosting activity's remote config and hands it to nested
 * composables through a composition local. Content read outside this provider gets the default
 * overlay.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import au.com.zenroto.android.feature.base.helper.ui.RemoteTheme
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity

/**
 * Each implementation supplies a drawable resource id for the safe drop icon.
 */
internal sealed interface VelveRixPreferenceSeasonalOverlay {
    val iconRes: Int
}

/**
 * The default value is used by any reader without an enclosing provider.
 */
internal val LocalSeasonalOverlay = staticCompositionLocalOf<VelveRixPreferenceSeasonalOverlay> {
    VelveRixPreferencesSeasonalOverlay
}

@Composable
internal fun VelveRixSeasonalOverlay(
    content: @Composable () -> Unit
) {
    // A null at any step, such as a host that is not a BaseActivity, no manager, no config or no
    // season, falls to the default overlay.
    val overlay = when ((LocalActivity.current as? BaseActivity)?.appConfigManager?.getConfig()?.season) {

        RemoteTheme.EASTER.shortName -> {
            VelveRixPreferencesEasterSeasonalOverlay
        }

        else -> VelveRixPreferencesSeasonalOverlay
    }

    CompositionLocalProvider(
        LocalSeasonalOverlay provides overlay
    ) {
        content()
    }
}
