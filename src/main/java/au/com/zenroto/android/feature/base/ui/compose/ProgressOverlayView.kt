/*
 * Covers its parent with a black layer and a centred spinner while visible is true, and draws
 * nothing otherwise.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ProgressOverlayView(visible: Boolean, progress: Float = 1f) {
    if (visible) {
        // zIndex 1 lifts the box above siblings at the default zero in the same parent, and
        // fillMaxSize makes it span that parent.
        Box(
            modifier = Modifier
                .background(Color.Black, shape = RectangleShape)
                .pointerInput(Unit) {
                    /* Disables pass through of click/touch events */
                }
                .zIndex(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The no-argument indicator spins continuously rather than showing an amount.
            CircularProgressIndicator()
        }
    }
}
