/*
 * Holds one composable card body in an object field, showing a QR code help image beside a title
 * and body text. The image comes first in a Row. The two texts stack in a Column whose semantics
 * merge its children, so accessibility services read them as one node, with extra properties from
 * the remembered ScreenReducer.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.reducer.ScreenReducer
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

internal object ParcelLockerPinViewsLambda {
    // Content of the OutlinedCard that explains the QR code help
    val instance: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.Companion.j,
        ) {
            // The null contentDescription keeps this image out of accessibility output, and the
            // test tag lets UI tests find it. Because padding comes after size, the 8 dp end gap
            // sits inside the 60 dp box.
            Image(
                painter = painterResource(id = 2131231407),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .padding(end = 8.dp)
                    .testTag("qrcode_help_image"),
            )
            // Remembered so that the same ScreenReducer instance reaches semantics on every
            // recomposition.
            val reducer = remember { ScreenReducer(14) }

            Column(
                modifier = Modifier.semantics(mergeDescendants = true, properties = reducer),
                verticalArrangement = Arrangement.c_2,
                horizontalAlignment = Alignment.Companion.m,
            ) {
                APText(
                    style = APTextStyle.Title,
                    text = stringResource(id = 2132018798),
                )
                APText(
                    style = APTextStyle.Body,
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = 2132018802),
                )
            }
        }
    }
}
