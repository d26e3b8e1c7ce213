/*
 * Draws a tappable outlined card with a tinted icon centred above a label. The caller's modifier
 * is extended with a test tag equal to the label text and a click handler, so tests can find a
 * tile by its visible text. The icon colour defaults to brandSecondary unless the caller passes
 * another tint.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary

@Composable
fun TileButton(
    modifier: Modifier, text: String, iconResId: Int, color: Color = brandSecondary, onClick: () -> Unit
) {
    // The test tag is the label text, so two tiles with the same text share one tag. The whole
    // card, icon and label included, is the click target.
    OutlinedCard(
        modifier = modifier
            .testTag(text)
            .clickable(onClick = { onClick() })
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription marks the icon as decorative, so only the label below
            // describes the tile.
            Icon(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(32.dp),
                painter = painterResource(id = iconResId),
                contentDescription = null,
                tint = color
            )
            // Equal 8dp start and end padding with centred alignment keeps wrapped labels centred
            // under the icon.
            APText(
                style = APTextStyle.Label,
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                text = text,
                textAlign = TextAlign.Center
            )
        }
    }
}
