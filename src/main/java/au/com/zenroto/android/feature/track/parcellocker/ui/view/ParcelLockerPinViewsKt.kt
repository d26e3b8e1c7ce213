/*
 * Compose building blocks for the parcel locker pin screen: a modal dialog that shows a collection
 * code, a help card, a dot row that tracks a pager, and a card with an optional QR image. None of
 * them hold state of their own; they read what the caller passes in, and the pager dots re-read
 * `pagerState.currentPage` on each recomposition. User actions leave only through callbacks. The
 * dialog reports closing through `onDismiss`, and the QR card's help button sends a UI event
 * through `dispatch`. The dialog also writes values into the shared `APTextStyle.Custom` before it
 * draws the code.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import au.com.zenroto.android.feature.base.ui.compose.ClickableIcon
import au.com.zenroto.android.feature.base.ui.compose.themedTextButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.white
import au.com.zenroto.android.feature.base.ui.compose.style.neutralMid
import au.com.zenroto.android.feature.base.ui.compose.style.translucentOverlay
import au.com.zenroto.android.feature.base.ui.compose.style.translucentBlack
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryColor
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract

/**
 * Shows `code` in large bold text below a title and a body line. Both the close icon and a dismiss
 * request from the dialog window (outside tap or back) call the same `onDismiss`, so the caller
 * must stop composing this dialog to hide it.
 */
@Composable
fun AccessCodeDialog(code: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        OutlinedCard(
            Modifier.testTag("accessCode_dialog"),
            border = CardDefaults.outlinedCardBorder().copy(brush = SolidColor(onPrimaryColor()))) {
            // The close icon overrides the Box's top-start default with its own top-end alignment,
            // while the text column keeps the top-start default.
            Box(contentAlignment = Alignment.TopStart) {
                ClickableIcon(
                    Modifier
                        .align(Alignment.TopEnd)
                        .testTag("accessCode_dialog_close_btn"),
                    onClick = { onDismiss() }
                )

                Column(
                    modifier = Modifier.padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    APText(
                        style = APTextStyle.Title,
                        text = stringResource(R.string.ship_track_parcel_collect_code_title)
                    )
                    APText(
                        style = APTextStyle.Body,
                        modifier = Modifier.padding(top = 12.dp),
                        text = stringResource(R.string.ship_track_parcel_collect_code_body)
                    )
                    // The shared Custom style is configured in place for the large code text
                    val codeStyle = APTextStyle.Custom
                    // These three assignments run on every recomposition, before the `APText`
                    // below reads the style. Because the object is shared, the values stay set for
                    // any later reader of `Custom`.
                    codeStyle.textSize = 38.sp
                    codeStyle.fontWeight = FontWeight.Bold
                    codeStyle.letterSpacing = 3.sp
                    APText(
                        style = codeStyle,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .testTag("dialog_accessCode"),
                        text = code
                    )
                }
            }
        }
    }
}

/**
 * A static help card with an illustration, a heading and a description, all from resources. It
 * takes no parameters and has no click handling.
 */
@Composable
fun helpInfoCard() {
    OutlinedCard(
        Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .testTag("helpInfoView")
    ) {
        Column(
            modifier = Modifier.padding(
                start = 24.dp, top = 32.dp, end = 24.dp, bottom = 20.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The picture is decorative, so a null content description keeps screen readers from
            // announcing it.
            Image(
                modifier = Modifier.size(190.dp),
                painter = painterResource(R.drawable.ic_help),
                contentDescription = null
            )
            APText(
                style = APTextStyle.Subheading2,
                modifier = Modifier.padding(top = 24.dp), text = stringResource(R.string.ship_track_parcel_collect_help_title)
            )
            APText(
                style = APTextStyle.Body,
                text = stringResource(R.string.ship_track_parcel_collect_help_description)
            )
        }
    }
}

/**
 * Draws one dot per page and highlights the current page. `count` comes from the caller and is not
 * checked against the pager's own page count.
 */
@Composable
fun pagerIndicator(count: Int, pagerState: PagerState) {
    // The page index is zero-based, so one is added for display. For example, `currentPage` 0 with
    // `count` 3 formats the string with 1 and 3.
    val description = stringResource(
        R.string.ship_track_parcel_imagePosition,
        pagerState.currentPage + 1,
        count
    )
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
            .semantics(mergeDescendants = true) {
                contentDescription = description
            }
            .height(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // With zero or one page, no dots are drawn. The Row still takes its 16 dp height plus
        // padding, so the space it fills does not change.
        if (count > 1) {
            repeat(count) { iteration ->
                val color = if (pagerState.currentPage == iteration) {
                    if (isSystemInDarkTheme()) white else neutralMid
                } else {
                    if (isSystemInDarkTheme()) translucentOverlay else translucentBlack
                }
                // The padding comes before the clip, so it sits outside the circle. Each dot is 8
                // dp wide with 2 dp on every side, so three dots fill 36 dp across. Each dot is 12
                // dp tall and sits at the top of the 16 dp row.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                        .testTag("pager_indicator")
                )
            }
        }
    }
}

/**
 * `codeWithQrCode.first` is the code string and `second` is its QR image, which may be absent.
 */
@Composable
fun qrCodeCard(
    codeWithQrCode: Pair<String, Bitmap?>,
    dispatch: (BaseUiEvent) -> Unit
) {
    OutlinedCard {
        Column(
            modifier = Modifier.padding(
                start = 24.dp, top = 32.dp, end = 24.dp, bottom = 20.dp
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null bitmap skips the image completely, so the heading moves up to the top of the
            // card.
            codeWithQrCode.second?.let { Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(190.dp)) }
            APText(
                style = APTextStyle.Subheading2,
                modifier = Modifier.padding(top = 24.dp), text = stringResource(R.string.ship_track_parcel_collect_code_title2)
            )
            // The click sends the code string from `first` inside `OnHelpButtonClicked`. What
            // happens after that is left to the receiver of `dispatch`.
            themedTextButton(
                modifier = Modifier.testTag("helpInfo_btn"),
                enabled = true,
                onClick = { dispatch(ParcelLockerPinContract.UiEvent.OnHelpButtonClicked(codeWithQrCode.first)) },
                text = stringResource(R.string.ship_track_parcel_collect_help_btn)
            )
        }
    }
}
