/*
 * Shows a full-screen black overlay with a centred progress spinner while visible is true, and
 * draws nothing when it is false.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

@Composable
fun ProgressOverlayView(visible: Boolean, zIndex: Float = 1f) {
    if (visible) {
        // The empty pointerInput block makes the box a touch target, so taps on it do not reach
        // sibling content drawn beneath it; zIndex lifts it above those siblings.
        Box(
            modifier = Modifier
                .background(Color.Black)
                .pointerInput(Unit) {}
                .zIndex(zIndex)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
