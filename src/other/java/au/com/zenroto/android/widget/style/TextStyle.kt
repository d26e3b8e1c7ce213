/*
 * Builds a fixed palette of Glance text styles as top-level values. Each style pairs a size in sp
 * and a weight with one of two font families, and every style uses the normal font style. Four
 * styles are public for use elsewhere; the rest are private to this file.
 */
package au.com.zenroto.android.widget.style

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontFamily
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

/**
 * Editing either family changes every style built from it: secondaryFamily backs only
 * textStyle16Medium and textStyle12Medium, and primaryFamily backs all the others.
 */
private val primaryFamily = FontFamily.c
private val secondaryFamily = FontFamily.b

private val textStyle20Medium = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

val textStyle16Medium = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = secondaryFamily
)

val textStyle12Medium = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = secondaryFamily
)

private val textStyle12Bold = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

private val textStyle18Medium = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

val textStyle14Bold = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

private val textStyle14Medium = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

private val textStyle14Regular = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)

/**
 * This is the only regular-weight style visible outside this file, because textStyle14Regular is
 * private.
 */
val textStyle12Regular = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = primaryFamily
)
