/*
 * Builds a Material3 Typography in which nine text roles use the app font family. Each role has
 * its own size, weight and spacing in sp, so text follows the user's font-scale setting. Any role
 * not passed to the Typography constructor keeps Material3's default style and font. Each call
 * creates fresh TextStyle objects.
 */
package au.com.zenroto.android.view.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

fun createTypography(): Typography {
    // Define custom font sizes and weights using sp for scalability
    val fontFamily = apFontFamily

    // Create the Typography object with custom text styles
    val displayLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    )

    // displayMedium through labelLarge step down in size from displayLarge's 20sp. Line heights
    // stay about 4 to 6sp above the font size.
    val displayMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp
    )

    val displaySmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.1.sp,
        lineHeight = 18.sp
    )

    // Although this is the smallest heading at 12sp, it is bold and has the widest letter spacing,
    // 1sp.
    val headlineMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 1.sp,
        lineHeight = 16.sp
    )

    // Only titleMedium leaves lineHeight unspecified, so its line height is not fixed by this
    // style.
    val titleMedium = TextStyle(
        fontSize =  18.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = TextUnit.Unspecified
    )

    val titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    )

    // bodyLarge, titleSmall, labelLarge and displaySmall all use 14sp. They differ only in weight,
    // spacing and line height.
    val bodyLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )

    // Like displayLarge and titleSmall, this sets no letterSpacing, so spacing stays unspecified.
    val bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    )

    val labelLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = 18.sp
    )

    // Return the Typography object

    return Typography(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineMedium = headlineMedium,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodySmall = bodySmall,
        labelLarge = labelLarge
    )
}
