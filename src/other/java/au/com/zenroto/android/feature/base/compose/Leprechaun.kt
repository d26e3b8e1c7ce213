/*
 * Shows a banner with an icon, a message and a close button, and fades it in and out. Whether it
 * shows is local state that is reset whenever `state` changes, and a null `state` starts it
 * hidden. It hides after 30 seconds or at once when the close button is tapped, and both paths
 * call `onDismiss`. The icon and text come from the resources named in `state`.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Leprechaun(
    modifier: Modifier = Modifier,
    state: LeprechaunState?,
    onDismiss: (() -> Unit)? = null
) {
    // Keyed on `state`, so passing a state that is not equal to the last one shows the banner
    // again even after a dismissal, and passing null hides it. An equal data-class value does not
    // re-key it.
    var visible by remember(state) { mutableStateOf(state != null) }
    // Keyed on state and visibility, so one 30-second timer runs while visible and is cancelled
    // on close or when Leprechaun leaves the composition.
    LaunchedEffect(state, visible) {
        // When `visible` turns false, the effect restarts, skips this branch and cancels any
        // pending delay, so a manual close is not followed by a second `onDismiss` from the timer.
        if (visible) {
            delay(30_000L)
            // after 30 seconds make the Leprechaun invisible.
            visible = false
            // `visible` is cleared first, so the banner starts fading out even if the caller keeps
            // passing the same state.
            onDismiss?.invoke()
        }
    }
    // Marking the group makes accessibility traversal visit the icon, text and close button
    // together before moving on.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.semantics {
            isTraversalGroup = true
        },
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Row(
            modifier = modifier
                .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                .background(
                    color = LightSnow,
                    shape = RoundedCornerShape(4.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While fading out after `state` becomes null, the content still composes, so a
            // transparent painter stands in for the missing icon.
            Icon(
                painter = state?.run {
                    painterResource(id = type.drawable)
                } ?: ColorPainter(Color.Transparent),
                tint = Color.White,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .size(24.dp),
                contentDescription = null,
            )
            // `weight(1f)` lets the text take all width left between the two fixed 24dp icons, and
            // during fade-out with a null state it shows an empty string.
            TextWithStyle(
                style = APTextStyle.Subheading2,
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    )
                    .testTag("leprechaun_text")
                    .weight(1f),
                text = state?.run {
                    stringResource(id = resId)
                }.orEmpty(),
                color = DarkGrey,
            )
            // Remembered so the unbounded ripple keeps its press state across recompositions.
            val source = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = stringResource(id = R.string.analytics_close),
                tint = DarkestGrey,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable(
                        indication = rememberRipple(bounded = false, color = DarkestGrey),
                        interactionSource = source,
                        onClick = {
                            visible = false
                            onDismiss?.invoke()
                        }
                    )
                    .semantics {
                        // Screen readers skip the close button, so for them the banner closes only
                        // by the timeout or a state change.
                        invisibleToUser()
                    },
            )
        }
    }
}
