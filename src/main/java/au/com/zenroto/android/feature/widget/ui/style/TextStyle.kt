/*
 * Defines the fixed set of Glance text styles for the widget UI, each built from a font family, a
 * size in sp and a weight, with normal style throughout. Only the internal styles can be used
 * elsewhere in the module, while the private ones stay local to this file.
 */
package au.com.zenroto.android.feature.widget.ui.style

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontFamily
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

/**
 * The headline, emphasis, title, bold body, label, body and small body styles use this sans-serif
 * family.
 */
private val primaryFamily = FontFamily.SansSerif
/**
 * Only the subtitle and caption styles use this serif family.
 */
private val secondaryFamily = FontFamily.Serif


private val headlineStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
internal val subtitleStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = secondaryFamily
)
internal val captionStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = secondaryFamily,
)
/**
 * It shares the 12sp size of caption and small body, and differs by its bold weight and sans-serif
 * family.
 */
private val emphasisStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
private val titleStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
internal val boldBodyStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
private val labelStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
private val bodyStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
internal val smallBodyStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
