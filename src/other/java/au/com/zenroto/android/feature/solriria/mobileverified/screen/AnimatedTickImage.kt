/*
 * Draws a 48 dp green tick, centred horizontally in a column, and grows it from nothing to full
 * size when it first enters composition. A one-time effect flips a flag, which moves the target of
 * an animated float from 0 to 1. The animated value then scales the image through a graphics
 * layer.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R

/**
 * An image with some animations that are used to show a tick in the middle of the content.
 */
@Composable
fun ColumnScope.AnimatedTickImage() {
    var isAnimating by remember { mutableStateOf(false) }

    // Scale goes from 0 to 1 over 500 ms after a 250 ms delay, so the tick is fully grown about
    // 750 ms after the flag flips. Starting at 0 keeps it invisible until then.
    val size by animateFloatAsState(
        targetValue = if (isAnimating) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 250
        ),
        label = "scale",
    )

    // The key is a constant, so this runs once per entry into composition and recompositions don't
    // restart the animation.
    LaunchedEffect(true) {
        isAnimating = true
    }

    Image(
        modifier = Modifier
            .size(48.dp)
            .graphicsLayer {
                scaleX = size
                scaleY = size
                transformOrigin = TransformOrigin.Center
            }
            .align(Alignment.CenterHorizontally),
        painter = painterResource(id = R.drawable.ic_tick_green_bg),
        contentDescription = null
    )
}
