/*
 * Picks theme-dependent colors: each function reads isSystemInDarkTheme during composition and
 * returns one of two ColorPalette entries. Callers recompose into the other value when the system
 * theme changes, and the functions can only be called from composables.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun accentColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.accentDark
} else {
    ColorPalette.accentLight
}

@Composable
fun backgroundColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.primaryDark
} else {
    ColorPalette.primary
}

/**
 * In dark mode borders share backgroundDark with iconColor and with the dark scheme's background.
 */
@Composable
fun borderColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.backgroundDark
} else {
    ColorPalette.borderLight
}

@Composable
fun iconColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.backgroundDark
} else {
    ColorPalette.iconLight
}

/**
 * In light mode this shares iconLight with iconColor, so only the dark branch tells disabled and
 * icon colors apart.
 */
@Composable
fun disabledColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.containerDark
} else {
    ColorPalette.iconLight
}

@Composable
fun hintColor(): Color = if (isSystemInDarkTheme()) {
    ColorPalette.onPrimary
} else {
    ColorPalette.surfaceDark
}
