/*
 * Draws text through Material 3 Text using the app's styles, and picks text colours from the
 * system dark-theme flag. APText resolves its style by priority, greys out disabled text and
 * centres visibly overflowing text. APTextAnnotated passes styled strings straight through, such
 * as the ones highlightMatch builds by bolding the first match.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Unlike APText, this applies no disabled state or alignment rule. The style always comes from
 * apStyle, and the colour defaults to the theme accent.
 */
@Composable
fun APTextAnnotated(
    apStyle: APTextStyle,
    modifier: Modifier,
    string: AnnotatedString,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign? = null,
    color: Color = themeAccentColor()
) {
    Text(
        text = string,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        style = apStyle.textStyle
    )
}

@Composable
fun APText(
    style: APTextStyle?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color = themeAccentColor(),
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
) {
    // An explicit textStyle wins over style, and when both are null the Body style is used.
    val styl = textStyle ?: style?.textStyle ?: APTextStyle.Body.textStyle

    // Disabled text ignores the color argument and uses onSurface at 38% alpha.
    val textColor = if (enabled) color else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    // Text that may overflow visibly is centred
    val alignment = if (overflow == TextOverflow.Visible) TextAlign.Center else textAlign
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = alignment,
        style = styl
    )
}

fun highlightMatch(text: String, match: String?): AnnotatedString {
    val style = SpanStyle(fontWeight = FontWeight.SemiBold)
    if (match != null) {
        // Only the first case-sensitive occurrence is bolded. For example, text "Sydney" with
        // match "dn" gives start 2 and end 4, so "dn" is SemiBold. An empty match gives start 0
        // and an empty range.
        val start = text.indexOf(match)
        // No span is added when match does not occur in text.
        if (start < 0) return AnnotatedString(text)
        val end = start + match.length

        return AnnotatedString(
            text,
            listOf(
                AnnotatedString.Range(style, start = start, end = end)
            )
        )
    } else {
        return AnnotatedString(text)
    }
}

@Composable
fun primaryTextColor(): Color = if (isSystemInDarkTheme()) darkTextPrimary else lightTextPrimary
@Composable
fun secondaryTextColor(): Color = if (isSystemInDarkTheme()) darkTextSecondary else lightTextSecondary
/**
 * The colour of section headings, as the secondary text.
 */
@Composable
fun defaultTextColor(): Color = secondaryTextColor()
@Composable
fun themeAccentColor(): Color {
    val isDarkTheme = isSystemInDarkTheme()

    // Watches use the same light colour as the dark theme
    val useLightColor = isDarkTheme ||
            (LocalConfiguration.current.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_WATCH

    val accentColor = when {
        useLightColor -> white
        else -> lightOnSurface
    }
    return accentColor
}
