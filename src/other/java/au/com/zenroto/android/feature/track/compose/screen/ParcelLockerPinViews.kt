/*
 * Builds the Compose views for a parcel locker PIN screen: a dialog showing an access code in
 * large text, a bordered help card, a dot indicator for a pager, and a card with a QR image and a
 * help button. Each card picks its border colour, and each dot its fill, from the light or dark
 * variant by isSystemInDarkTheme. QrCodeView takes the code and its optional bitmap as one Pair
 * and sends the code upward only through the dispatch callback. The indicator reads nothing but
 * currentPage from the PagerState it is given, so it follows whatever pager owns that state.
 */
package au.com.zenroto.android.feature.track.compose.screen

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.APButton
import au.com.zenroto.android.feature.base.compose.CloseIconButton
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import unnamed.CardBorderDark
import unnamed.CardBorderLight
import unnamed.IndicatorActiveDark
import unnamed.IndicatorActiveLight
import unnamed.IndicatorInactiveDark
import unnamed.IndicatorInactiveLight

@Composable
fun AccessCodeDialog(code: String, onDismiss: () -> Unit) {
    // Back presses, outside taps and the close button all call the same onDismiss; the dialog
    // stays on screen while it is composed, so the caller has to stop composing it there.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.testTag("accessCode_dialog"),
            ) {
            Box(
                modifier = Modifier
            ) {
                // The Box stacks this button in the card's top-right corner, in the same space as
                // the padded column below it.
                CloseIconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag("accessCode_dialog_close_btn"),
                    onClick = { onDismiss() }
                )

                Column(
                    modifier = Modifier.padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 20.dp)
                ) {
                    APText(text = stringResource(id = R.string.parcel_pin_access_code), style = APTextStyle.Title, modifier = Modifier)
                    APText(
                        text = stringResource(R.string.parcel_pin_help_desc),
                        style = APTextStyle.Body,
                        modifier = Modifier.padding(top = 12.dp),
                    )

                    // The shared Custom style is reconfigured for the large access code text
                    APText(
                        text = code,
                        style = APTextStyle.Custom.apply {
                            // apply sets these values on the Custom instance itself and passes
                            // that same instance as the style, so they remain on it after this
                            // text is drawn.
                            fontSize = 38.sp
                            fontWeight = FontWeight.Bold
                            fontStyle = FontStyle.Normal
                            letterSpacing = 3.sp
                        },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .testTag("dialog_accessCode"),
                    )
                }
            }
        }
    }
}

@Composable
fun HelpInfoView() {
    // Read once here and used only to choose the border colour.
    val isDark = isSystemInDarkTheme()
    Card(
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, if (isDark) CardBorderDark else CardBorderLight),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .testTag("helpInfoView")
    ) {
        ContentDelivery()
    }
}
@Composable
fun QrCodePagerIndicator(count: Int, pagerState: PagerState) {
    // currentPage is zero-based, so it is shifted for the spoken text; on the first of 3 pages the
    // string receives 1 and 3.
    val page = stringResource(R.string.accessibility_indicator, pagerState.currentPage + 1, count)
    // mergeDescendants makes the dots one accessibility node with that description. The row keeps
    // its 16dp height even when no dots are drawn, so the space below the pager stays the same.
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .semantics (mergeDescendants = true) { contentDescription = page }
            .height(16.dp)
            .fillMaxWidth()
    ) {
        // Dots are only shown when there is more than one page
        if (count > 1) {
            // Each dot is an 8dp circle inside 2dp of padding, 12dp in all, so 3 pages give a
            // centred 36dp strip that fits the 16dp row height.
            repeat(count) { iteration ->
                val color = if (pagerState.currentPage == iteration) {
                    // The dot whose index equals currentPage gets the active colour; every other
                    // dot gets the inactive one.
                    if (isSystemInDarkTheme()) IndicatorActiveDark else IndicatorActiveLight
                } else {
                    if (isSystemInDarkTheme()) IndicatorInactiveDark else IndicatorInactiveLight
                }
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color = color)
                        .size(8.dp)
                        .testTag("pager_indicator")
                )
            }
        }
    }
}


@Composable
fun QrCodeView(codeWithQrCode: Pair<String, Bitmap?>, dispatch: (ParcelLockerPinScreenContract.UiEvent) -> Unit) {
    val isDark = isSystemInDarkTheme()
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, if (isDark) CardBorderDark else CardBorderLight)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 20.dp)
            .fillMaxWidth()) {
            // When the bitmap is null the image is left out, and the card shows only the label and
            // the button.
            codeWithQrCode.second?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(190.dp)
                )
            }
            APText(text = stringResource(id = R.string.parcel_pin_help_label), style = APTextStyle.Subheading2, modifier = Modifier.padding(top = 24.dp))

            APButton(
                text = stringResource(id = R.string.parcel_pin_help_btn),
                modifier = Modifier.testTag("helpInfo_btn"),
                onClick = {dispatch(ParcelLockerPinScreenContract.UiEvent.OnHelpButtonClicked(codeWithQrCode.first))}
            )
        }
    }
}
