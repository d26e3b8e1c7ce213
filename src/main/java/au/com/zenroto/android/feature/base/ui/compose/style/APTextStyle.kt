/*
 * Maps each style name to a TextStyle. Named entries read a slot of the app typography. Custom
 * builds a new style from its three mutable fields and the package's fontFamily.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, each one a slot of [apTypography]. Custom is one shared instance that
 * callers size in place before use.
 */
enum class APTextStyle {
    Header, Title, Headline, Subheading1, Subheading2, Body, Caption, Label, Button, LABEL_LARGE, Custom;

    /**
     * Every entry has these fields, but only Custom's textStyle reads them. Each enum entry is a
     * single instance, so a size one caller sets stays in place for the next caller.
     */
    var textSize: TextUnit = 14.sp
    var fontWeight: FontWeight = FontWeight.Normal
    var letterSpacing: TextUnit = TextUnit.Unspecified

    val textStyle: TextStyle
        get() {
            // The typography is fetched again on every read, not cached.
            val typography = apTypography()
            return when (this) {
                Header -> typography.displayLarge
                Title -> typography.titleMedium
                Headline -> typography.headlineMedium
                Subheading1 -> typography.displayMedium
                Subheading2 -> typography.displaySmall
                Body -> typography.bodyLarge
                Caption -> typography.bodySmall
                Label -> typography.titleSmall
                // Button and LABEL_LARGE give the same style.
                Button, LABEL_LARGE -> typography.labelLarge
                Custom -> TextStyle(
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing
                )
            }
        }
}
