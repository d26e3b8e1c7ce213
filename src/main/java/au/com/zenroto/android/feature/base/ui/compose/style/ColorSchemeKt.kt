/*
 * Composable helpers that each return one of two palette colours, chosen by isSystemInDarkTheme.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns darkError or lightError, and both colour schemes use it as their error colour.
 */
@Composable
fun surfaceVariantColor() =
    when {
        isSystemInDarkTheme() -> darkError
        else -> lightError
    }

/**
 * In light theme this returns fully transparent, so whatever it colours is not drawn.
 */
@Composable
fun onPrimaryColor() = when {
    isSystemInDarkTheme() -> darkOutline
    else -> Color.Transparent
}


/**
 * Both colour schemes use this as their background: black in dark theme, white otherwise.
 */
@Composable
fun outlineColor() =
    when {
        isSystemInDarkTheme() -> black
        else -> white
    }

@Composable
fun onSurfaceVariantColor() =
    when {
        isSystemInDarkTheme() -> darkSurfaceContainerHighest
        else -> lightSurfaceContainerHigh
    }
@Composable
fun surfaceContainerColor() =
    when {
        isSystemInDarkTheme() -> darkSurfaceContainerHigh
        else -> lightSurfaceContainerHigh
    }

@Composable
fun onPrimaryContainerColor() =
    when {
        isSystemInDarkTheme() -> white
        else -> lightOnSurface
    }

@Composable
fun dividerColor() =
    when {
        isSystemInDarkTheme() -> darkOutline
        else -> lightOutline
    }

@Composable
fun captionTextColor() =
    when {
        isSystemInDarkTheme() -> darkTextSecondary
        else -> lightTextSecondary
    }
