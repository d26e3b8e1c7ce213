/*
 * Shows a tappable header row with a caption and a rotating icon, and fades the caller's content
 * in and out below it. A single remembered expanded flag is written by the click handler and by
 * the accessibility expand and collapse actions. That flag drives both the icon's rotation
 * animation and the AnimatedVisibility around the content.
 */
@file:JvmName("ExpandableViewKt")

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

@Composable
fun ExpandableView(modifier: Modifier, text: String, expanded: Boolean, content: @Composable () -> Unit) {
    // remember has no key, so expanded is read only on first composition. Later changes to the
    // parameter are ignored, and toggles are never reported back to the caller.
    val stateExpanded = remember { mutableStateOf(expanded) }
    // The target angle is 180 when expanded and 0 when collapsed, and animateFloatAsState animates
    // between them, so the icon turns over smoothly instead of jumping.
    val iconAngle by animateFloatAsState(if (stateExpanded.value) 180f else 0f)

    Column {
        // The caller's modifier applies only to the header row, not to the Column or the revealed
        // content.
        Row(
            modifier = modifier
                .testTag("btn_expandable_view")
                .semantics(mergeDescendants = false) {
                    // Exposes the current expanded state to accessibility services
                    if (stateExpanded.value) {
                        // Only the action that matches the current state is offered. Returning
                        // true reports that the action was handled.
                        collapse {
                            stateExpanded.value = false
                            true
                        }
                    } else {
                        expand {
                            stateExpanded.value = true
                            true
                        }
                    }
                }
                .clickable {
                    // Because the semantics block, the icon angle and the visibility all read this
                    // same state, one toggle updates all three on recomposition.
                    stateExpanded.value = !stateExpanded.value
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            APText(
                text = text,
                style = APTextStyle.Label,
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("txt_expandable_view_caption")
            )
            // A null contentDescription marks the icon as decorative, so accessibility relies on
            // the caption and the expand and collapse actions.
            Icon(
                painter = painterResource(R.drawable.ic_expandable_view),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .rotate(iconAngle)
                    .size(24.dp),
                tint = iconTint()
            )
        }

        AnimatedVisibility(
            visible = stateExpanded.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            content.invoke()
        }
    }
}
