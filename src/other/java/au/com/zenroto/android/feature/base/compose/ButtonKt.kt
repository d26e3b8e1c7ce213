/*
 * Builds a family of Compose buttons on one shared composable. BaseButton lays out an optional
 * icon and spacer, then single-line styled text, and passes that row to a content lambda. The
 * default lambda wraps the row in a Material 3 button clipped to rounded corners. PrimaryButton
 * and SecondaryButton only change default colors, while InfoButton goes through TextButton, which
 * swaps in a button with a transparent container.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * The default content reads this function's own modifier, enabled, onClick and colors parameters,
 * so overriding content drops the rounded clip and makes colors unused.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    colors: ButtonColors = ButtonDefaults.b(MaterialTheme.colorScheme),
    color: Long,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = { },
    content: (@Composable (@Composable RowScope.() -> Unit) -> Unit)? = { button ->
        val modifier = modifier
            .let {
                // Enabled and disabled buttons each get a different sizing modifier, and it is
                // chained before the caller's modifier.
                if (enabled) {
                    SizeKt.a.then(it)
                } else {
                    SizeKt.q().then(it)
                }
            }
            .clip(shape = RoundedCornerShape(6))
            .f(40.dp)
        androidx.compose.material3.ButtonKt.a(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            content = { button() },
            colors = colors,
        )
    }
) {
    // Content is nullable, so passing null renders nothing at all, not even the text.
    content?.invoke {
        // The spacer is added only together with an icon, so text-only buttons start directly with
        // their label.
        if(icon != null ) {
            icon()
            Spacer(modifier = SizeKt.i(Modifier, ButtonDefaults.e))
        }
        // Only text color is styled here; the background comes from colors or from the custom
        // content.
        TextWithStyle(
            style = APTextStyle.Button,
            text = text,
            maxLines = 1,
            color = color
        )
    }
}

/**
 * Only the default text color differs; colors stays at BaseButton's default.
 */
@Composable
fun PrimaryButton(
    color: Long = MaterialTheme.colorScheme.b,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = { },
    icon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        color = color,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * The default container color follows the system dark-theme setting, which is read when the button
 * is composed.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    color: Long = MaterialTheme.colorScheme.g,
    icon: @Composable (() -> Unit)? = null,
    colors: ButtonColors =
        ButtonDefaults.a(
            if (isSystemInDarkTheme()) APColor.SurfaceStrokeBrand else APColor.TypeInteractive
        ),
    onClick: () -> Unit = { },
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        colors = colors,
        color = color,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * The text color flips with dark theme, and a default icon is shown unless the caller passes null.
 */
@Composable
fun InfoButton(
    color: Long = if (isSystemInDarkTheme()) APColor.TypeOnInverseDark else APColor.TypeOnInverse,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = { },
    icon: @Composable (() -> Unit)? = `ComposableSingletons$ButtonKt`.a,
    enabled: Boolean = true,
) {
    TextButton(
        color = color,
        modifier = modifier,
        text = text,
        onClick = onClick,
        icon = icon,
        enabled = enabled,
    )
}

/**
 * Supplies its own content, so the transparent container replaces BaseButton's colors and rounded
 * clip.
 */
@Composable
fun TextButton(
    color: Long = MaterialTheme.colorScheme.g,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = { },
    icon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        color = color,
        icon = icon,
        onClick = onClick,
    ) { button ->
        androidx.compose.material3.ButtonKt.b(
            modifier = modifier
                .let {
                    // This makes the same enabled-based choice as BaseButton's default content,
                    // but passes 48.dp instead of 40.dp.
                    if (enabled) {
                        SizeKt.a.then(it)
                    } else {
                        SizeKt.q().then(it)
                    }
                }
                .f(48.dp),
            colors = ButtonDefaults.a(Color.Transparent, color),
            onClick = onClick,
            enabled = enabled,
            content = { button() },
        )
    }
}
