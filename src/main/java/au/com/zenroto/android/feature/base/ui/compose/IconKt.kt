/*
 * Wraps Material3 Icon in composables that each fix a drawable or vector, a size, padding and a
 * tint, and ColorDot draws a plain filled circle. Default tints are read during composition, so
 * ThemedIcon22 and the two icons that use iconTint change colour when the system dark theme
 * setting changes. All except ClickableIcon and DescribedResourceIcon pass a null content
 * description, so accessibility services do not announce those icons.
 */
@file:JvmName("IconKt")

package au.com.zenroto.android.feature.base.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.style.darkPrimaryShade
import au.com.zenroto.android.feature.base.ui.compose.style.darkSecondaryShade
import au.com.zenroto.android.feature.base.ui.compose.style.white
import au.com.zenroto.android.feature.base.ui.compose.style.darkTextSecondary

/**
 * Unless the caller passes a tint, the default is computed from the system dark theme on each
 * composition: darkSecondaryShade in dark mode and darkPrimaryShade otherwise.
 */
@Composable
fun ThemedIcon22(
    modifier: Modifier = Modifier,
    tint: Color = if (isSystemInDarkTheme()) darkSecondaryShade else darkPrimaryShade
) {
    Icon(
        painter = painterResource(R.drawable.polychromatic_form_progress),
        contentDescription = null,
        modifier = modifier.size(22.dp),
        tint = tint
    )
}

@Composable
fun ClickablePaddedIcon(
    modifier: Modifier = Modifier,
) {
    // Padding comes before size, so the 20dp icon sits in a slot 36dp wide, with the extra 16dp on
    // the end side.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right_filled),
        contentDescription = null,
        modifier = modifier
            .semantics { }
            .padding(end = 16.dp)
            .size(20.dp),
        tint = iconTint()
    )
}

@Composable
fun VectorIcon64(
    icon: ImageVector,
    tint: Color = brandSecondary
) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(64.dp),
        tint = tint
    )
}

@Composable
fun ColorDot(
    modifier: Modifier = Modifier,
    color: Color = brandSecondary
) {
    // The canvas is 10dp square, and drawCircle with no radius fills it, which gives a dot with a
    // 5dp radius centred in the canvas.
    Canvas(modifier = modifier.size(10.dp)) {
        drawCircle(color = color)
    }
}

@Composable
fun PaddedTintedIcon(
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(R.drawable.ic_login_history_white_24dp),
        contentDescription = null,
        modifier = modifier
            .padding(end = 16.dp)
            .size(20.dp),
        tint = iconTint()
    )
}

/**
 * ClickablePaddedIcon and PaddedTintedIcon share this tint, which is white in dark theme and
 * darkTextSecondary otherwise; it reads the theme, so it can only be called from composition.
 */
@Composable
@JvmName("iconTint")
fun iconTint(): Color {
    return if (isSystemInDarkTheme()) {
        white
    } else {
        darkTextSecondary
    }
}

@Composable
fun ClickableIcon(modifier: Modifier = Modifier, tint: Color = Color.Unspecified, onClick: () -> Unit) {
    // Clickable comes after padding and size, so only the inner 22dp square responds to taps and
    // the 8dp ring around it does not, for a 38dp footprint in total.
    Icon(
        painter = painterResource(R.drawable.ic_credit_card_black_24dp),
        contentDescription = stringResource(R.string.expiry_date),
        modifier = modifier
            .padding(8.dp)
            .size(22.dp)
            .clickable(onClick = onClick),
        tint = tint
    )
}

@Composable
fun DescribedResourceIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    tint: Color = brandSecondary,
    contentDescription: String? = null
) {
    // Here size comes before padding, so the whole footprint stays 24dp and the drawable is drawn
    // in the inner 20dp.
    Icon(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier
            .size(24.dp)
            .semantics { }
            .padding(2.dp),
        tint = tint
    )
}
