/*
 * Builds one font family from four bundled font resources, each registered under a numeric weight
 * from 300 to 700, so text styles can select a face by weight.
 */
package au.com.zenroto.android.view.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

import au.com.zenroto.android.R

val apFontFamily = FontListFontFamily(arrayOf(
    Font(R.font.ap_sans_text_medium, FontWeight(500)),
    Font(R.font.ap_sans_text_bold, FontWeight(700)),
    Font(R.font.ap_sans_text_regular, FontWeight(400)),
    Font(R.font.ap_sans_text_light, FontWeight(300))
).toList())
