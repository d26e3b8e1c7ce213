/*
 * Picks a Postie overlay from the season in the app config and exposes it to its content through
 * LocalPostieOverlay. Outside this provider, LocalPostieOverlay yields PostieDefaultOverlay.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import au.com.zenroto.android.feature.base.helper.ui.RemoteTheme
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity

/**
 * Provides the current seasonal Postie overlay.
 */
val LocalPostieOverlay = staticCompositionLocalOf<PostieOverlay> { PostieDefaultOverlay }

@Composable
fun PostieSeasonalOverlay(content: @Composable () -> Unit) {
    val activity = LocalActivity.current
    // If the activity is not a BaseActivity, or any link in the config chain is null, season is
    // null and the else branch picks the default overlay.
    val baseActivity = activity as? BaseActivity

    val season = baseActivity
        ?.appConfigManager
        ?.getConfig()
        ?.season

    val postieOverlay = when (season) {
        RemoteTheme.EASTER.shortName -> PostieEasterOverlay
        RemoteTheme.XMAS.shortName -> PostieXmasOverlay
        else -> PostieDefaultOverlay
    }

    CompositionLocalProvider(
        LocalPostieOverlay provides postieOverlay
    ) {
        content()
    }
}
