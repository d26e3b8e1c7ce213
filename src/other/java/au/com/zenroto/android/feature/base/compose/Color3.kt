/*
 * Builds the Material 3 dark and light color schemes from ColorPalette. The calls with named
 * arguments resolve to the library builders, not to these zero-argument functions of the same
 * name. Error comes from accentColor, so it follows the system theme rather than the scheme being
 * built: using the light scheme on a dark system gives accentDark. The dark scheme puts onPrimary
 * content on dark surfaces, and the light scheme inverts that by using onPrimary as its background
 * and surfaceDark for content.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// Roles not set here keep the Material 3 dark defaults.
@Composable
internal fun darkColorScheme(): ColorScheme = darkColorScheme(
    primary = ColorPalette.primary,
    onPrimary = ColorPalette.onPrimary,
    secondary = ColorPalette.onPrimary,
    onSecondary = ColorPalette.onPrimary,
    background = ColorPalette.backgroundDark,
    onBackground = ColorPalette.onPrimary,
    surface = ColorPalette.surfaceDark,
    onSurface = ColorPalette.onPrimary,
    surfaceVariant = ColorPalette.surfaceDark,
    onSurfaceVariant = ColorPalette.onPrimary,
    surfaceTint = ColorPalette.surfaceDark,
    error = accentColor(),
    outline = ColorPalette.outlineDark
)

/**
 * Roles not set here keep the Material 3 light defaults. Primary and onPrimary match the dark
 * scheme, so primary-colored elements look the same in both themes.
 */
@Composable
internal fun defaultColorScheme(): ColorScheme = lightColorScheme(
    primary = ColorPalette.primary,
    onPrimary = ColorPalette.onPrimary,
    secondary = ColorPalette.surfaceDark,
    onSecondary = ColorPalette.surfaceDark,
    background = ColorPalette.onPrimary,
    onBackground = ColorPalette.surfaceDark,
    surface = ColorPalette.onPrimary,
    onSurface = ColorPalette.surfaceDark,
    surfaceVariant = ColorPalette.onPrimary,
    onSurfaceVariant = ColorPalette.surfaceDark,
    surfaceTint = ColorPalette.onPrimary,
    error = accentColor(),
    outline = ColorPalette.outlineLight
)
