/*
 * Renders a vertical list where each id in lineText is a string resource shown as one row: a
 * bullet glyph, then the resolved text, both in the Body style with 8 dp padding. BulletList
 * passes each item's position to BulletListItem, which uses it only to build the text's test tag.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

@Composable
fun BulletList(lineText: List<Int>) {
    Column {
        // Index is zero-based, so the first row's tag is txt_bullet_point_0; an empty list gives
        // an empty Column.
        lineText.forEachIndexed { index, item ->
            BulletListItem(item, index)
        }
    }
}

@Composable
fun BulletListItem(textRes: Int, index: Int) {
    val bulletPoint = stringResource(R.string.bullet_point)
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        APText(
            style = APTextStyle.Body,
            modifier = Modifier
                .semantics {
                    // The bullet's semantics get an empty content description instead of its glyph
                    // text.
                    contentDescription = ""
                }
                .padding(8.dp),
            text = bulletPoint
        )

        APText(
            style = APTextStyle.Body,
            modifier = Modifier
                .padding(8.dp)
                .testTag("txt_bullet_point_$index"),
            text = stringResource(id = textRes)
        )
    }
}
