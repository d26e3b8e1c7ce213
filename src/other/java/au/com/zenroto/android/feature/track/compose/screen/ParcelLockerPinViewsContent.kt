/*
 * Provides a shared composable lambda with a ColumnScope receiver, so it can only be called inside
 * a Column, such as a card body. It draws one row: a help image at the start, then a column with a
 * title and an instruction line. All text comes from string resources.
 */
package au.com.zenroto.android.feature.track.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

internal class ParcelLockerPinViewsContent {

    /**
     * The lambda is stored once in the companion object and reused by every caller; it keeps no
     * state of its own.
     */
    companion object {
        // Card content explaining how to use the parcel locker pin
        val instance: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding is applied after the 60 dp size, so the picture draws in a 52 dp wide
                // area. The null description marks it as decorative, and the test tag lets UI
                // tests find it.
                Image(
                    painter = painterResource(R.drawable.parcel_locker_access_help),
                    modifier = Modifier
                        .size(60.dp)
                        .padding(end = 8.dp)
                        .testTag("qrcode_help_image"),
                    contentDescription = null
                )
                // Merging descendants makes the title and instruction a single accessibility node,
                // so screen readers read them together.
                Column(
                    modifier = Modifier.semantics(true) {},
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TextWithStyle(
                        style = APTextStyle.Title,
                        text = stringResource(R.string.parcel_pin_help),
                    )
                    // The top padding puts an 8 dp gap between the instruction and the title.
                    TextWithStyle(
                        style = APTextStyle.Body,
                        text = stringResource(R.string.parcel_pin_instruction1),
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
    }
}
