/*
 * Wraps Material3 Text in composables that take an APTextStyle and a theme-dependent default
 * colour, and adds helpers for bolding a substring and choosing colours by dark mode. APText draws
 * an AnnotatedString, such as one from highlightText. TextWithStyle draws a plain string and works
 * out its own style and colour. The colour helpers read the system dark-theme setting, so they can
 * only run inside composition.
 */
package au.com.zenroto.android.view.compose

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

import unnamed.DarkPrimary
import unnamed.DarkSecondary
import unnamed.DefaultColor
import unnamed.LightModeBackground
import unnamed.LightPrimary
import unnamed.LightSecondary

@Composable
fun APText(
    apStyle: APTextStyle,
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign? = null,
    color: Color = lightModeColor()
) {
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = apStyle.textStyle()
    )
}

@Composable
fun TextWithStyle(
    apStyle: APTextStyle?,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    color: Color = lightModeColor(),
    textAlign: TextAlign? = null,
    enabled: Boolean = true
) {
    // Precedence is explicit style first, then apStyle, then APTextStyle.Body when both are null.
    val styleValue: TextStyle = style ?: (apStyle?.textStyle() ?: APTextStyle.Body.textStyle())
    // When disabled, the passed color is ignored and onSurface at 38% opacity is used instead.
    val finalColor = if (enabled) color else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)

    Text(
        text = text,
        modifier = modifier,
        color = finalColor,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = styleValue
    )
}

/**
 * Bolds only the first occurrence of highlight; a null or absent highlight yields plain text. For
 * example, text "apple pie" with highlight "pie" bolds the range 6 to 9. An empty highlight
 * matches at 0 and gives an empty range, so nothing is bolded.
 */
fun highlightText(text: String, highlight: String?): AnnotatedString {
    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
    return highlight?.let {
        val startIndex = text.indexOf(it)
        // This return exits highlightText itself, not just the let block, because let is inline.
        if (startIndex < 0) return AnnotatedString(text)
        val endIndex = text.indexOf(it) + it.length
        AnnotatedString(text, listOf(AnnotatedString.Range(boldStyle, startIndex, endIndex)))
    } ?: AnnotatedString(text)
}

@Composable
fun primaryColor(): Color {
    return if (isSystemInDarkTheme()) {
        DarkPrimary
    } else {
        LightPrimary
    }
}

@Composable
fun secondaryColor(): Color {
    return if (isSystemInDarkTheme()) {
        DarkSecondary
    } else {
        LightSecondary
    }
}

/**
 * The mask isolates the device-type bits of uiMode before comparing with watch.
 * LightModeBackground is returned only in light theme on a non-watch device; otherwise the result
 * is DefaultColor.
 */
@Composable
fun lightModeColor(): Color {
    // Watches always use the default colour
    return if (!isSystemInDarkTheme() && (LocalConfiguration.current.uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_WATCH) {
        LightModeBackground
    } else {
        DefaultColor
    }
}
