/*
 * Shows an APCN value in a card next to an optional 80dp image. A long press on the value, or the
 * matching accessibility action, sends an OnCopyToClipboard event carrying the value to the
 * caller's dispatch. ApcnCard places ApcnImage on the left and stacks ApcnTitle above ApcnText.
 * ApcnText builds the copy callback and passes it to the private onLongClickCopy modifier, which
 * connects both touch and semantics to that one action. The copy itself is done by whatever
 * handles the event, not here.
 */
@file:JvmName("ApcnCardViewKt")

package au.com.zenroto.android.feature.accountdetails.ui.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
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
import au.com.zenroto.android.feature.accountdetails.R
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.highlightYellow
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor

/**
 * The image and the text column are top-aligned inside 20dp of padding, so a long value wraps
 * below the title without moving the image.
 */
@Composable
fun ApcnCard(
    apcn: String,
    bitmap: Bitmap?,
    dispatch: (AccountDetailsContract.UiEvent) -> Unit
) {
    OutlinedCard {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ApcnImage(bitmap = bitmap)
            Column {
                ApcnTitle()
                ApcnText(text = apcn, dispatch = dispatch)
            }
        }
    }
}

@Composable
fun ApcnText(
    dispatch: (AccountDetailsContract.UiEvent) -> Unit,
    text: String
) {
    val modifier = Modifier.testTag("viewApcn")
    val tooltipText = stringResource(id = R.string.account_apcn_long_click_guidance)
    // The lambda is keyed on dispatch and text, so a new value or a new handler rebuilds it, and
    // each event carries the text current at that composition.
    val onCopy = remember(dispatch, text) { { dispatch(AccountDetailsContract.UiEvent.OnCopyToClipboard(text)) } }
    // The long-press modifier comes before padding, so the padded area around the text also reacts
    // to the press. Setting contentDescription to the raw value makes screen readers read the APCN
    // itself.
    APText(
        style = APTextStyle.Body,
        modifier = modifier
            .onLongClickCopy(tooltipText, onCopy)
            .padding(start = 20.dp, top = 8.dp, end = 24.dp)
            .semantics { contentDescription = text },
        text = text,
        color = primaryTextColor(),
    )
}

/**
 * Runs [copyMaker] on a long press and exposes the same action to accessibility services
 * under [accessibilityLabel].
 */
private fun Modifier.onLongClickCopy(
    accessibilityLabel: String,
    copyMaker: () -> Unit
): Modifier = composed {
    // rememberUpdatedState always holds the latest copyMaker, so performCopy can be remembered
    // once and still never call a stale callback after recomposition.
    val currentCopyMaker = rememberUpdatedState(copyMaker)
    val performCopy = remember(currentCopyMaker) {
        {
            currentCopyMaker.value()
            // The semantics onLongClick action must return whether it handled the event, so this
            // reports true after copying.
            true
        }
    }
    then(
        semantics { onLongClick(label = accessibilityLabel, action = performCopy) }
            .pointerInput(Unit) {
                detectTapGestures(onLongPress = { performCopy() })
            }
    )
}

@Composable
fun ApcnImage(bitmap: Bitmap?) {
    // The yellow 80dp surface is drawn even when bitmap is null. A bitmap, when present, is scaled
    // to fill it and has no content description.
    Surface(
        modifier = Modifier.size(80.dp),
        color = highlightYellow
    ) {
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun ApcnTitle() {
    APText(
        style = APTextStyle.Subheading2,
        modifier = Modifier
            .testTag("txtApcnTitle")
            .padding(start = 20.dp, top = 8.dp, end = 24.dp),
        text = stringResource(id = R.string.account_your_apcn)
    )
}
