/*
 * Wraps content in a Material 3 theme, choosing the dark or default colour scheme from the system
 * dark-mode setting on each composition and applying the shared typography.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import au.com.zenroto.android.view.compose.createTypography

@Composable
fun Material3ThemeScreenContent(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else defaultColorScheme(),
        typography = createTypography(),
        content = content
    )
}
