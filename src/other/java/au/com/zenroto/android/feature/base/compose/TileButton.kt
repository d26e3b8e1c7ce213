/*
 * Renders a tile-shaped button with an icon above a label, inside a rounded, shadowed surface, and
 * calls onClick when the card is tapped.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun TileButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResId: Int,
    tintColor: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // The label doubles as the test tag, so two tiles with the same text share a tag; the caller's
    // modifier applies only to this outer surface.
    Surface(
        modifier = modifier.testTag(text),
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 8.dp
    ) {
        // The click handler sits on the inner card rather than the caller's modifier, so the
        // card's area is what responds to taps.
        Card(
            modifier = Modifier.clickable { onClick() }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription is null because the label below already names the tile; a
                // tint of Color.Unspecified leaves the icon's own colours unchanged.
                Icon(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(32.dp),
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    tint = tintColor
                )
                // Side padding keeps long labels off the card edges, and the 16 dp top and bottom
                // padding separates the text from the icon and the card's bottom edge.
                TextWithStyle(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                    text = text,
                    style = APTextStyle.Label
                )
            }
        }
    }
}
