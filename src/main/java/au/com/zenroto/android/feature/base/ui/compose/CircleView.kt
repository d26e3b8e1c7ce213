/*
 * Draws a filled circle of the given color; its size and position come only from the caller's
 * modifier.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun CircleView(
    modifier: Modifier,
    color: Color
) {
    // The clip comes before the background, so the rectangular fill is cut to the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(color, RectangleShape)
    )
}
