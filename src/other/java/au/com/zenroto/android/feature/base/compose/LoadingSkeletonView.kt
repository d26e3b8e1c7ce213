/*
 * Draws a loading placeholder of three stacked bars whose opacity pulses endlessly while content
 * loads. Two infinite transitions run in opposite phase: the outer bars share one and the middle
 * bar uses the other, so neighbouring bars alternate.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import unnamed.Gray
import unnamed.LightGray

@Composable
fun LoadingSkeletonView(modifier: Modifier = Modifier) {
    val shimmerTransition = rememberInfiniteTransition()
    // Fades from 0.5 to 1.0 over 500 ms, then back again, so one full pulse takes 1 second.
    val alphaAnim1 by shimmerTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    // Separate transition pulsing in the opposite phase to the first
    val alphaAnim2 by rememberInfiniteTransition().animateFloat(
        initialValue = 1.0f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // The colour is chosen from the system theme, and the alpha animation fades whichever colour
    // is used.
    val skeletonColor = if (isSystemInDarkTheme()) Gray else LightGray

    // The height is fixed at 128dp. The children take 24+16+16+16+16 = 88dp, which leaves 40dp
    // empty below the last bar.
    Column(
        modifier = modifier
            .height(128.dp),
    ) {
        // Padding comes after width, so the 24dp inset is taken out of the 176dp and only 152dp is
        // painted. Alpha comes before background, so the fill itself fades.
        Spacer(
            modifier = Modifier
                .width(176.dp)
                .height(24.dp)
                .padding(start = 24.dp)
                .alpha(alphaAnim1)
                .background(skeletonColor, RectangleShape),
        )
        
        Spacer(modifier = Modifier.size(16.dp))
        
        // Uses the opposite phase, so this bar brightens while the outer bars dim. Its painted
        // width is 240 − 24 = 216dp.
        Spacer(
            modifier = Modifier
                .width(240.dp)
                .height(16.dp)
                .padding(start = 24.dp)
                .alpha(alphaAnim2)
                .background(skeletonColor, RectangleShape),
        )
        
        Spacer(modifier = Modifier.size(16.dp))
        
        // Pulses in step with the first bar. Its painted width is 208 − 24 = 184dp.
        Spacer(
            modifier = Modifier
                .width(208.dp)
                .height(16.dp)
                .padding(start = 24.dp)
                .alpha(alphaAnim1)
                .background(skeletonColor, RectangleShape),
        )
    }
}
