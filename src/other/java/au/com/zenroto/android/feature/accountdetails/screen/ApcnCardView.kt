/*
 * Shows a card with an optional QR code image beside a heading and a customer number.
 * Long-pressing the number, by touch or through the accessibility long-click action, sends an
 * OnCopyToClipboard event with the number through the dispatch callback. The number's content
 * description puts spaces between its characters so a screen reader reads them one at a time.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.AccountDetailsContract
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.primaryColor
import unnamed.QrCodeSurfaceColor

/**
 * Lays the QR image on the left and stacks the heading above the number on the right.
 */
@Composable
fun ApcnCard(
    apcn: String,
    qrCode: Bitmap?,
    dispatch: (AccountDetailsContract.UiEvent) -> Unit
) {
    Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            ApcnQRCodeImage(qrCode)
            Column {
                Heading()
                ApcnNumber(dispatch, apcn)
            }
        }
    }
}

@Composable
fun ApcnNumber(
    dispatch: (AccountDetailsContract.UiEvent) -> Unit,
    apcn: String
) {
    val accessibilityLabelString: String = stringResource(R.string.glam_copy_to_clipboard)
    // This lambda is rebuilt on every recomposition. onLongClickCopy reads it through
    // rememberUpdatedState, so a long press always copies the current apcn.
    val onLongClick =
        { dispatch(AccountDetailsContract.UiEvent.OnCopyToClipboard(apcn)) }
    // The fold adds a space after every character except the last, so "123" becomes "1 2 3". An
    // empty apcn gives an empty description.
    TextWithStyle(
        APTextStyle.Body,
        Modifier
            .testTag("viewApcn")
            .onLongClickCopy(
                accessibilityLabelString,
                onLongClick
            )
            .padding(
                start = 20.dp,
                top = 8.dp,
                end = 24.dp
            )
            .semantics(mergeDescendants = false) {
                // Separate the characters with spaces so they are read out one by one
                contentDescription = apcn.foldIndexed(
                    ""
                ) { index, acc, curr ->
                    "$acc$curr${if (index != apcn.lastIndex) " " else ""}"
                }
            },
        text = apcn,
        color = primaryColor()
    )
}

@Composable
fun ApcnQRCodeImage(qrCode: Bitmap?) {
    // The fixed 80dp surface keeps the row's layout the same when qrCode is null, leaving only a
    // coloured box.
    Surface(
        Modifier
            .size(80.dp), color = QrCodeSurfaceColor
    ) {
        // A null bitmap draws nothing. The image is marked decorative with a null content
        // description.
        qrCode?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun Heading() {
    TextWithStyle(
        APTextStyle.Subheading2,
        Modifier
            .testTag("txtApcnTitle")
            .padding(start = 20.dp, top = 8.dp, end = 24.dp),
        text = stringResource(id = R.string.glam_customer_number)
    )
}

// Runs copyMaker on a long press, also exposed as an accessibility long-click action
fun Modifier.onLongClickCopy(
    accessibilityLabel: String,
    copyMaker: () -> Unit
): Modifier = composed {
    // pointerInput(Unit) never restarts its gesture block, so the handler reads copyMaker through
    // this state to call the newest lambda rather than the first one captured.
    val currentCopyMaker by rememberUpdatedState(copyMaker)
    // Returns true, which the semantics onLongClick action uses to report that the action was
    // handled.
    val onLongClickHandler = {
        currentCopyMaker()
        true
    }
    then(
        semantics(mergeDescendants = false) {
            onLongClick(label = accessibilityLabel) { onLongClickHandler() }
        }.pointerInput(Unit) {
            // Only onLongPress is set, so plain taps do nothing here.
            detectTapGestures(onLongPress = { onLongClickHandler() })
        }
    )
}
