/*
 * Shows a 48 dp tick icon, centred in its column, which grows from nothing to full size once after
 * it first appears.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R

@Composable
fun ColumnScope.AnimatedTickImage() {
    // This starts as false, so the first frame targets scale 0. Flipping it to true afterwards is
    // what starts the animation.
    val ready = remember { mutableStateOf(false) }
    // The scale animates to 1 over 500 ms after a 250 ms delay, so the tick stays invisible for
    // the first quarter second and reaches full size at 750 ms.
    val scale = animateFloatAsState(
        targetValue = if (ready.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 250
        ), label = "scale"
    )

    // A constant key makes this effect run only on first composition, not on later recompositions.
    LaunchedEffect(key1 = true) {
        ready.value = true
    }

    Image(
        painter = painterResource(
            // tick drawable resource
            id = R.drawable.ic_tick
        ),
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .graphicsLayer {
                // Reading the scale inside graphicsLayer applies it while drawing, so each
                // animation frame does not recompose the Image.
                scaleX = scale.value
                scaleY = scale.value
            }
            .align(Alignment.CenterHorizontally)
    )
}
