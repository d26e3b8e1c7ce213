/*
 * Defines a family of Compose buttons that all share one label layout. BaseButton builds a row
 * holding an optional icon, a spacer and a one-line or wrapping text label, then hands that row to
 * a rowContent slot that draws the actual Material button. By default that slot is a filled
 * Button. TertiaryButton swaps in an OutlinedButton and TextButton swaps in Material's TextButton.
 * The other wrappers mostly choose colors and defaults before delegating, while tertiaryButton
 * builds its own outlined button so the icon can sit on either side of the label.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.Black
import au.com.zenroto.android.feature.base.ui.compose.style.DarkButtonColor
import au.com.zenroto.android.feature.base.ui.compose.style.LightButtonColor
import au.com.zenroto.android.feature.base.ui.compose.style.White

/**
 * containerColor is never given to the button; it becomes the label's text color, and the button
 * background comes from colors. When enabled, the button fills the width before the caller's
 * modifier applies; when disabled, it wraps its content.
 */
@Composable
fun BaseButton(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    containerColor: Color,
    content: (@Composable () -> Unit)?,
    textStyle: TextStyle? = null,
    multiline: Boolean = false,
    onClick: () -> Unit,
    // Draws the button itself around the icon-and-label row it is given.
    rowContent: (@Composable (@Composable RowScope.() -> Unit) -> Unit)? = {
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = (if (enabled) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                .then(modifier)
                .clip(RoundedCornerShape(6))
                .heightIn(min = 40.dp),
            colors = colors
        ) {
            // Runs the row lambda built below inside the Button's RowScope content, so the icon,
            // spacer and label are laid out horizontally.
            it()
        }
    }
) {
    // The row is only emitted through rowContent, so passing null draws nothing at all.
    rowContent?.invoke {
        if (content != null) {
            content()
            // The gap is added only alongside an icon, so a text-only button has no leading space.
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        }
        // With multiline, maxLines is unbounded and overflow is Visible, so the label wraps.
        // Otherwise it is cut to one line with an ellipsis.
        APText(
            style = APTextStyle.Button,
            textStyle = textStyle,
            color = containerColor,
            text = text,
            maxLines = if (multiline) Int.MAX_VALUE else 1,
            overflow = if (multiline) TextOverflow.Visible else TextOverflow.Ellipsis
        )
    }
}

/**
 * The default label color is White in the system dark theme and Black otherwise. content defaults
 * to an empty lambda, not null, so BaseButton still inserts the icon spacer before the label.
 */
@Composable
fun themedTextButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    content: @Composable () -> Unit = {},
    containerColor: Color = if (isSystemInDarkTheme()) White else Black,
    onClick: () -> Unit,
) {
    TextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        containerColor = containerColor,
        content = content,
        onClick = onClick,
    )
}

/**
 * No colors are passed, so BaseButton's default ButtonDefaults.buttonColors() fills the
 * background, and the label uses onPrimary.
 */
@Composable
fun primaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.onPrimary,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        containerColor = containerColor,
        content = content,
        onClick = onClick
    )
}

/**
 * The background switches between DarkButtonColor and LightButtonColor with the system theme, and
 * the label defaults to the secondary color.
 */
@Composable
fun coloredButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    content: (@Composable () -> Unit)? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = if (isSystemInDarkTheme()) DarkButtonColor else LightButtonColor
    ),
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        colors = colors,
        containerColor = containerColor,
        content = content,
        onClick = onClick
    )
}

/**
 * Replaces the default slot with a transparent OutlinedButton bordered in borderColor. Its minimum
 * height is 48 dp instead of 40 dp, and it has no rounded clip. content is required, so the icon
 * spacer is always present.
 */
@Composable
fun TertiaryButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    borderColor: Color,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        containerColor = containerColor,
        content = content,
        onClick = onClick
    ) {
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            modifier = (if (enabled) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                .then(modifier)
                .heightIn(min = 48.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            border = BorderStroke(1.dp, borderColor)
        ) {
            it()
        }
    }
}

/**
 * Material's TextButton is named in full because the bare name TextButton here refers to this
 * function. containerColor sets both the label color and the button's contentColor over a
 * transparent background.
 */
@Composable
fun TextButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.secondary,
    content: (@Composable () -> Unit)? = null,
    textStyle: TextStyle? = null,
    multiline: Boolean = false,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        text = text,
        containerColor = containerColor,
        content = content,
        textStyle = textStyle,
        multiline = multiline,
        onClick = onClick
    ) {
        androidx.compose.material3.TextButton(
            onClick = onClick,
            enabled = enabled,
            modifier = (if (enabled) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                .then(modifier)
                .heightIn(min = 48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = containerColor
            )
        ) {
            it()
        }
    }
}

/**
 * A ready-made icon slot that draws ThemedIcon22, for passing as content or icon to these buttons.
 */
val buttonLambda: @Composable () -> Unit = { ThemedIcon22() }

/**
 * PrimaryButton, ButtonPrimary and this overload of Button give identical primary buttons: always
 * enabled, with no icon.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = primaryButton(modifier = modifier, text = text, onClick = onClick)

@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = primaryButton(modifier = modifier, text = text, onClick = onClick)

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = primaryButton(modifier = modifier, text = text, onClick = onClick)

/**
 * A text-only button whose label is drawn in [colour].
 */
@Composable
fun Button(
    colour: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String
) = textButton(modifier = modifier, text = label, textColor = colour, onClick = onClick)

/**
 * A borderless text button. [enabled] false keeps it to the width of its label; [style]
 * replaces the button text style.
 */
@Composable
fun textButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color = MaterialTheme.colorScheme.secondary,
    textColor: Color = color,
    style: TextStyle? = null,
    isLink: Boolean = false,
    onClick: () -> Unit,
) = TextButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    containerColor = textColor,
    textStyle = style,
    // A link may run over several lines rather than being cut short.
    multiline = isLink,
    onClick = onClick
)

/**
 * An outlined button in [contentColor], with an optional icon before or after its label.
 */
@Composable
fun tertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Transparent,
    icon: (@Composable () -> Unit)? = null,
    leadingIcon: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.secondary,
    onClick: () -> Unit,
) {
    // The width is always filled and there is no enabled parameter. The border and label both use
    // contentColor, so one value recolors the whole outline.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().then(modifier).heightIn(min = 48.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
        ),
        border = BorderStroke(1.dp, contentColor)
    ) {
        // With no icon, neither branch runs and only the label is drawn. Otherwise leadingIcon
        // decides which side of the label the icon and its spacer take.
        if (icon != null && leadingIcon) {
            icon()
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        }
        // The label here is always limited to a single line, unlike BaseButton's multiline option.
        APText(style = APTextStyle.Button, color = contentColor, text = text, maxLines = 1)
        // The order is mirrored from the leading case: spacer first, then icon, so the gap always
        // stays between label and icon.
        if (icon != null && !leadingIcon) {
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
            icon()
        }
    }
}
