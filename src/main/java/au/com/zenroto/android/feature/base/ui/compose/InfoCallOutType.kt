/*
 * Pairs each call-out kind with an icon and two background tints, one for each theme. The
 * background getter is composable because it reads the system dark-theme setting during
 * composition.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import au.com.zenroto.android.feature.base.ui.compose.style.darkAmberTint
import au.com.zenroto.android.feature.base.ui.compose.style.darkBlueTint
import au.com.zenroto.android.feature.base.ui.compose.style.lightAmberTint
import au.com.zenroto.android.feature.base.ui.compose.style.lightBlueTint

/**
 * The kinds of [InfoCallOut]: each has its tinted background and icon.
 */
enum class InfoCallOutType(@DrawableRes val iconRes: Int?, private val lightBackground: Color, private val darkBackground: Color) {
    Info(R.drawable.ic_info_blue, lightBlueTint, darkBlueTint),
    Warning(R.drawable.ic_warning_orange, lightAmberTint, darkAmberTint);

    val background: Color
        /**
         * Warning shown in dark mode, for example, gives darkAmberTint.
         */
        @Composable get() = if (isSystemInDarkTheme()) darkBackground else lightBackground
}
