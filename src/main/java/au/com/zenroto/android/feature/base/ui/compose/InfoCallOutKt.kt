/*
 * Renders a full-width callout with rounded corners, whose background colour and optional leading
 * icon come from the InfoCallOutType passed in, followed by a block of body text. The row becomes
 * clickable only when onClick is supplied, so a null handler adds no click handling or ripple. The
 * text carries a fixed test tag so that UI tests can find it.
 */
@file:JvmName("InfoCallOutKt")

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

@Composable
fun InfoCallOut(
    modifier: Modifier = Modifier,
    mode: InfoCallOutType,
    text: String,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Background comes after fillMaxWidth, so the 12dp rounded shape spans the full width the
    // caller's modifier allows. The conditional then() adds clickable only for a non-null handler.
    Row(
        modifier = modifier.fillMaxWidth().background(mode.background, RoundedCornerShape(12.dp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the type has no icon resource, nothing is drawn here and the text's 16dp start
        // padding sits directly against the rounded edge. Tint Unspecified keeps the drawable's
        // own colours.
        mode.iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(start= 16.dp, top = 16.dp, bottom = 16.dp).size(20.dp),
                tint = Color.Unspecified
            )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The text has 20dp of padding on top and 16dp below, while the icon has 16dp on both
            // sides, so in the vertically centred row the text sits 2dp lower than the icon.
            APText(
                modifier = Modifier.padding(start= 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp).testTag("infocallout_text"),
                style = APTextStyle.Body,
                text = text,
            )
        }
    }
}
