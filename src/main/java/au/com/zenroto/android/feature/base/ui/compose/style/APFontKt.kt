/*
 * Builds one Lato font family from four bundled font files, each registered under a weight;
 * SemiBold requests get the bold file.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val fontFamily = FontFamily(
    Font(R.font.lato_medium, FontWeight.Medium),
    Font(R.font.lato_bold, FontWeight.SemiBold),
    Font(R.font.lato_light, FontWeight.Light),
    Font(R.font.lato_regular, FontWeight.Normal)
)
