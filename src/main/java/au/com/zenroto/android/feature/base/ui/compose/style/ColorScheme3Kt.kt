/*
 * Assembles Material 3 light and dark colour schemes from the palette and supplies Switch colours
 * to match. Both schemes are composable because their error and background roles come from helpers
 * that read the system dark-theme flag. apSwitchColors reads the MaterialTheme applied above it.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * error and background follow isSystemInDarkTheme rather than the choice of this scheme. For
 * example, in dark system mode error is darkError and background is black.
 */
@Composable
fun apDarkColorScheme() = darkColorScheme(
    primary = darkPrimary,
    onPrimary = white,
    secondary = white,
    onSecondary = white,
    error = surfaceVariantColor(),
    background = outlineColor(),
    surface = darkSurface,
    onSurface = white,
    outline = darkOutline,
    outlineVariant = darkSurfaceContainerHighest,
    surfaceContainer = darkSurfaceContainer,
    surfaceContainerHigh = darkSurfaceContainerHigh,
    surfaceContainerHighest = darkSurfaceContainerHighest,
    surfaceContainerLow = darkSurfaceContainerLow,
    surfaceContainerLowest = black
)

@Composable
fun apLightColorScheme() = lightColorScheme(
    primary = lightPrimary,
    onPrimary = white,

    secondary = lightOnSurface,
    onSecondary = lightOnSurface,

    error = surfaceVariantColor(),
    background = outlineColor(),

    surface = white,
    onSurface = lightOnSurface,

    outline = lightOutline,
    outlineVariant = darkTextPrimary,

    surfaceContainer = white,
    surfaceContainerHigh = lightSurfaceContainerHigh,
    surfaceContainerHighest = darkTextPrimary,
    surfaceContainerLow = lightSurfaceContainerLow,
    surfaceContainerLowest = white
)


/**
 * The unchecked track comes from the enclosing theme: black under apDarkColorScheme and white
 * under apLightColorScheme.
 */
@Composable
fun apSwitchColors() = SwitchDefaults.colors(
    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainerLowest,
    uncheckedBorderColor = if (isSystemInDarkTheme()) darkTextPrimary else lightTextSecondary,
    uncheckedThumbColor = if (isSystemInDarkTheme()) darkTextPrimary else lightTextSecondary
)
