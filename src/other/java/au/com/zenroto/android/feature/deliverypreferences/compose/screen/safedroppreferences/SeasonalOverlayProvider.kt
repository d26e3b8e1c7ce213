/*
 * Reads the season from the hosting activity's config, picks the Easter or default overlay, and
 * provides it to the wrapped content through a static composition local.
 */
@file:JvmName("SeasonalOverlayKt")

package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.helper.ui.RemoteTheme

/**
 * Content read outside any SeasonalOverlay wrapper gets the default overlay.
 */
internal val LocalSeasonalOverlay = staticCompositionLocalOf<SeasonalOverlay> {
    DeliveryPreferencesOverlay
}

@Composable
internal fun SeasonalOverlay(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // A context that is not a BaseActivity, or a missing config, gives a null season, which
    // selects the default overlay.
    val season = (context as? BaseActivity)?.getAppConfigManager()?.getConfig()?.season
    val overlay = if (season == RemoteTheme.EASTER.shortName) {
        DeliveryPreferencesEasterOverlay
    } else {
        DeliveryPreferencesOverlay
    }
    // Because the local is static, changing the overlay recomposes the whole wrapped content, not
    // just its readers.
    CompositionLocalProvider(
        LocalSeasonalOverlay provides overlay
    ) {
        content()
    }
}
