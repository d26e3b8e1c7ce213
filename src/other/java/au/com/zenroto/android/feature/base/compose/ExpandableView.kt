/*
 * Renders a tappable header with a caption and chevron that shows or hides caller-supplied content
 * below it. One remembered boolean drives the chevron's rotation, a semantics property on the
 * header and the content's fade in and out. Callers can neither set nor read this state.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
internal fun ExpandableView(
    modifier: Modifier = Modifier,
    text: String,
    content: @Composable () -> Unit,
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Targets 0 or 180 degrees, so the chevron flips when expanded; a tap mid-animation retargets
    // from the current angle.
    val rotation by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f)

    // The caller's modifier goes to the header Row below, not this Column, so anything passed in
    // affects only the header.
    Column (
        horizontalAlignment = Alignment.Start,
    ) {
        // left is txt
        // right is to show the dropdown icon
        Row(
            modifier = modifier
                .testTag("btn_expandable_view")
                .semantics(mergeDescendants = false) {
                    // Publishes the expanded flag on the header's semantics node under
                    // isExpandedKey, where tests can check it next to the test tag.
                    isExpandedKey = isExpanded
                }
                .clickable {
                    // One flip updates all three dependents: rotation target, semantics value and
                    // content visibility.
                    isExpanded = isExpanded.not()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            TextWithStyle(
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("txt_expandable_view_caption"),
                style = APTextStyle.Label,
                text = text
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_expand_chevron),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .rotate(rotation)
                    .size(24.dp),
                tint = iconColor()
            )
        }
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Content stays composed only while visible or fading out; after the exit fade it
            // leaves composition and loses its remembered state.
            content.invoke()
        }
    }
}
