/*
 * Draws a loading placeholder of three grey bars that pulse in opacity on an endless half-second
 * cycle. The outer bars share one animation and the middle bar uses an opposite one, so they
 * alternate. Bar colour follows the system dark theme.
 */
package au.com.zenroto.android.feature.base.ui.compose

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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.darkOutline
import au.com.zenroto.android.feature.base.ui.compose.style.lightDisabled

@Composable
fun LoadingSkeletonView(modifier: Modifier) {

    // Each alpha rises from 0.5 to 1 over 500ms and then reverses, so one full pulse takes 1000ms.
    val infiniteTransition = rememberInfiniteTransition()
    val firstColorTransition: State<Float> = infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500),
            repeatMode = RepeatMode.Reverse
        )
    )
    // A separate transition that starts at 1 and heads to 0.5 keeps the middle bar at full opacity
    // while the outer bars are at half.
    val secondColorTransition: State<Float> = rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The height is fixed at 128dp. The bars and gaps use 24+16+16+16+16 = 88dp, leaving 40dp
    // below them.
    Column(
        modifier = modifier.height(height = 128.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes after width, so the drawn bar is inset: 176dp minus 24dp leaves a 152dp
        // grey area, and the other bars give 216dp and 184dp.
        Spacer(
            modifier = Modifier
                .width(width = 176.dp)
                .height(height = 24.dp)
                .padding(start = 24.dp)
                .alpha(firstColorTransition.value)
                .background(
                    color = if (isSystemInDarkTheme()) {
                        darkOutline
                    } else {
                        lightDisabled
                    },
                    shape = RectangleShape
                )
        )
        // Fixed gaps between the bars keep the layout stable while only the alpha changes.
        Spacer(modifier = Modifier.size(size = 16.dp))
        Spacer(
            modifier = Modifier
                .width(240.dp)
                .height(height = 16.dp)
                .padding(start = 24.dp)
                .alpha(secondColorTransition.value)
                .background(
                    color = if (isSystemInDarkTheme()) {
                        darkOutline
                    } else {
                        lightDisabled
                    },
                    shape = RectangleShape
                )
        )
        Spacer(modifier = Modifier.size(size = 16.dp))
        // Reuses the first animation, so the bottom bar pulses in step with the top one.
        Spacer(
            modifier = Modifier
                .width(208.dp)
                .height(height = 16.dp)
                .padding(start = 24.dp)
                .alpha(firstColorTransition.value)
                .background(
                    color = if (isSystemInDarkTheme()) {
                        darkOutline
                    } else {
                        lightDisabled
                    },
                    shape = RectangleShape
                )
        )
    }
}
