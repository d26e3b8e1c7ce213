package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * A composable that renders a list of bulleted disclaimers ensuring proper spacing.
 * Each item in the list is indexed and displayed with a bullet point prefix.
 *
 * @param disclaimers A list of string resource IDs representing the disclaimers to display.
 */
@Composable
fun BulletList(
    disclaimers: List<Int>,
) {
    Column {
        // An empty list renders an empty Column. The index gives each row a distinct test tag,
        // e.g. "txt_bullet_point_0".
        disclaimers.forEachIndexed { index, text ->
            BulletRow(text, index)
        }
    }
}

/**
 * text is a string resource ID; index is used only for the test tag.
 */
@Composable
fun BulletRow(
    text: Int,
    index: Int
) {
    val bullet = stringResource(R.string.bullet_icon)
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bullet glyph is hidden from accessibility, so screen readers announce only the item
        // text.
        TextWithStyle(
            style = APTextStyle.Body, modifier = Modifier.semantics { this.hideFromAccessibility() }.padding(8.dp),
            text = bullet
        )
        TextWithStyle(
            style = APTextStyle.Body,
            modifier = Modifier.padding(8.dp).testTag("txt_bullet_point_$index"),
            text = stringResource(text)
        )
    }
}
