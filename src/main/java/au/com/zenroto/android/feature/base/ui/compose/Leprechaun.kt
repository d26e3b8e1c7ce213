/*
 * Shows a banner with a type icon, a message from a string resource and a close button, fading in
 * and out. Visibility is a local flag that is rebuilt whenever the given state changes: a non-null
 * state shows the banner and null hides it. The timer and the close button each hide the banner
 * and then call onDismiss.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.darkOutline
import au.com.zenroto.android.feature.base.ui.compose.style.darkTextPrimary
import au.com.zenroto.android.feature.base.ui.compose.style.white
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun Leprechaun(
    modifier: Modifier,
    state: LeprechaunState?,
    onDismiss: (() -> Unit)?,
) {
    // Keyed on state, so the flag resets only when a state that differs by LeprechaunState.equals
    // arrives; an equal state passed again after a dismissal keeps the banner hidden.
    val isVisible = remember(state) { mutableStateOf(state != null) }

    // delay reads this in milliseconds, so the banner stays on screen for 30 seconds unless it is
    // closed sooner.
    val delaySeconds = 30000L
    // The effect exists only while the banner is visible, and it is keyed on the flag object,
    // which is recreated for each new state. A new state therefore restarts the full wait, and
    // hiding the banner cancels it.
    if (isVisible.value) {
        // Hide automatically once the delay has passed
        LaunchedEffect(isVisible) {
            // finally skips the dismiss when the timer is cancelled, such as when the state changes,
            // the banner is closed or this leaves composition.
            try {
                delay(delaySeconds)
            } finally {
                if (isActive) {
                    isVisible.value = false
                    onDismiss?.invoke()
                }
            }
        }
    }

    // A polite live region lets accessibility services announce the banner when it appears,
    // without interrupting current speech.
    val visibleAnnouncementSemantics = Modifier.semantics(mergeDescendants = false) {
        liveRegion = LiveRegionMode.Polite
    }

    AnimatedVisibility(
        modifier = visibleAnnouncementSemantics,
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The caller's modifier sits on the row inside the animation, so its rounded background
        // fades along with the content.
        Row(
            modifier = modifier
                .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                .background(color = darkOutline, shape = RoundedCornerShape(12.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null state means the banner is fading out, so a transparent painter keeps the icon
            // slot in place during the exit.
            Icon(
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                painter = state?.let { painterResource(id = it.type.iconRes) } ?: ColorPainter(color = Color.Transparent),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // weight(1f) gives the message the remaining width, which pins the close icon to the
            // end.
            APText(
                text = state?.let { stringResource(id = it.resId) } ?: "",
                color = white,
                style = APTextStyle.Subheading2,
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .testTag("leprechaun_text")
                    .weight(1f)
            )
            // Padding comes before size, so clip and clickable cover only the inner 24dp circle. A
            // click sets the flag before calling onDismiss, so the fade starts even without a
            // callback.
            val dismissClickable = Modifier
                .padding(16.dp)
                .size(24.dp)
                .clip(shape = CircleShape)
                .clickable(
                    onClick = {
                        isVisible.value = false
                        onDismiss?.invoke()
                    }
                ).semantics(mergeDescendants = false) {
                    contentDescription = ""
                }
            Icon(
                modifier = dismissClickable,
                painter = painterResource(id = R.drawable.ic_close_default),
                tint = darkTextPrimary,
                contentDescription = stringResource(R.string.audioA11yLabelClose),
            )
        }
    }
}
