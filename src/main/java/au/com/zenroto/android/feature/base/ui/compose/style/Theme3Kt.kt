/*
 * Wraps composable content in a Material 3 theme. The color scheme follows the system dark-mode
 * setting, and the theme also sets the app typography and rounded shapes, which content reads
 * through MaterialTheme.
 */
@file:JvmName("Theme3Kt")

package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {

    // The scheme is picked from the system setting at composition, and no app-level light or dark
    // override is consulted here.
    val colors = if (isSystemInDarkTheme()) {
        apDarkColorScheme()
    } else {
        apLightColorScheme()
    }

    val typo = apTypography()

    // extraLarge keeps the Material default
    val shapes = Shapes(
        extraSmall = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
        small = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
        medium = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
        large = androidx.compose.foundation.shape.RoundedCornerShape(28.dp)
    )


    // Small and medium components get 12dp corners and large ones 28dp.
    MaterialTheme(
        colorScheme = colors,
        typography = typo,
        shapes = shapes,
        content = content,
    )
}
