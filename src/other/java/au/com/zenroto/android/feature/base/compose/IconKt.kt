/*
 * Wraps Material3 Icon, or a Canvas, in small composable helpers with fixed sizes, padding and
 * tints. Default tints follow isSystemInDarkTheme, so they change with the system theme on
 * recomposition. Where a modifier parameter exists, the caller's modifier comes first and the
 * helper's padding and size follow it.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R

@Composable
fun APNewWindow(modifier: Modifier = Modifier) {
    // Padding comes before size, so the 16dp end gap sits outside the 20dp icon and takes 36dp of
    // width in all; a null contentDescription marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(id = R.drawable.ic_new_window),
        contentDescription = null,
        modifier = modifier
            // Exposes the drawable id through semantics
            .semantics { setDrawableId(R.drawable.ic_new_window) }
            .padding(end = 16.dp)
            .size(20.dp),
        tint = iconColor()
    )
}

@Composable
fun ChevronRight(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = modifier
            .padding(end = 16.dp)
            .size(20.dp),
        tint = iconColor()
    )
}

@Composable
fun iconColor(): Color {
    // Reads the system theme during composition, so this can only be called from composable code.
    return when (isSystemInDarkTheme()) {
        true -> iconDarkColor
        false -> iconLightColor
    }
}

@Composable
fun APInfo(modifier: Modifier = Modifier, tint: Color = if (isSystemInDarkTheme()) infoIconDarkColor else infoIconLightColor) {
    Icon(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = null,
        modifier = modifier
            .size(22.dp),
        tint = tint
    )
}

@Composable
fun CircleCloseIcon(modifier: Modifier = Modifier,tint: Color = Color.Black, onClick: () -> Unit) {
    // The clickable comes after size, so only the 22dp glyph takes taps, not the 8dp padding
    // around it.
    Icon(
        painter = painterResource(id = R.drawable.ic_circle_cross),
        contentDescription = stringResource(R.string.analytics_close),
        modifier = modifier
            .padding(8.dp)
            .size(22.dp)
            .clickable { onClick() },
        tint = tint
    )
}

@Composable
fun APPromoItemIndicator(modifier: Modifier = Modifier, color: Color = ZenroToBlue) {
    androidx.compose.foundation.Canvas(modifier = modifier
            .size(10.dp)
    ) {
        // Using minDimension keeps the circle inside the smaller side if the canvas is not square;
        // at the default 10dp the radius is 5dp.
        drawCircle(
            color = color,
            center = Offset(size.width / 2, size.height / 2),
            radius = size.minDimension / 2
        )
    }
}

@Composable
fun APPromoItemIcon(icon: ImageVector, tint: Color = ZenroToBlue) {
    // With no modifier parameter, callers cannot change the 64dp size.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
            .size(64.dp),
        tint = tint
    )
}

@Composable
fun DefaultStyleIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color = ZenroToBlue,
    contentDescription: String? = null
) {
    // Size comes before padding, so the outer box stays 24dp and the drawn glyph shrinks to 20dp
    // inside it.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = contentDescription,
        modifier = modifier
            .size(24.dp)
            .semantics { setDrawableId(icon) }
            .padding(2.dp),
        tint = tint
    )
}
