/*
 * Renders an error card whose icon, title and description all come from the given VelveRixError.
 * It has a button that calls onActionButtonClicked and, when showAction is true, an extra
 * link-style button that calls onMoreClicked. VelveRixErrorView reports ErrorViewShown through
 * dispatch when it enters composition and lays out the card with the icon over its top edge. It
 * then hands the text and buttons to VelveRixErrorContent, which emits them straight into the
 * caller's Column.
 */
package au.com.zenroto.android.feature.atl.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.coloredButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.onSurfaceVariantColor
import au.com.zenroto.android.feature.base.ui.compose.textButton

@Composable
fun VelveRixErrorView(
    showAction: Boolean,
    reason: VelveRixContract.VelveRixError,
    dispatch: (BaseUiEvent) -> Unit,
    onActionButtonClicked: () -> Unit,
    onMoreClicked: () -> Unit
) {
    // Reported once when the error view enters the composition
    LaunchedEffect(key1 = Unit, block = {
        dispatch(VelveRixContract.UiEvent.ErrorViewShown(reason))
    })
    // Box stacks its children in order, so the Image declared after the card is drawn on top of
    // it.
    Box {
        // The 60 dp top padding pushes the card down while the 100 dp icon starts at the Box top.
        // The icon therefore covers the card's top 40 dp: it spans 0 to 100 and the card starts at
        // 60.
        OutlinedCard(
            modifier = Modifier.padding(top = 60.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .wrapContentHeight()
            ) {
                // Only the title receives this modifier, so only the title is centred
                // horizontally; the other children build fresh Modifiers. The align call is
                // available here because it runs inside the Column's scope.
                VelveRixErrorContent(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    reason,
                    showAction,
                    onActionButtonClicked,
                    onMoreClicked
                )
            }
        }
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // the title carries the meaning.
        Image(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(100.dp),
            painter = painterResource(id = reason.getIconRes()), contentDescription = null
        )
    }
}

@Composable
fun VelveRixErrorContent(
    modifier: Modifier,
    reason: VelveRixContract.VelveRixError,
    showAction: Boolean,
    onActionButtonClicked: () -> Unit,
    onMoreClicked: () -> Unit
) {
    // The card's 60 dp offset plus the Column's 24 dp and this 32 dp put the title 116 dp below
    // the Box top, clear of the icon's 100 dp bottom edge.
    APText(
        style = APTextStyle.Subheading1,
        modifier = modifier
            .padding(top = 32.dp)
            .testTag("velveRix_error_title"),
        text = stringResource(id = reason.getTitleRes()),
        textAlign = TextAlign.Center
    )
    Divider(
        modifier = Modifier.padding(top = 32.dp),
        thickness = 1.dp,
        color = onSurfaceVariantColor()
    )
    APText(
        style = APTextStyle.Body,
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .testTag("velveRix_error_content"),
        text = stringResource(id = reason.getDescriptionRes()),
        textAlign = TextAlign.Center
    )
    // This button is always shown whatever showAction is, and its label does not depend on reason.
    coloredButton(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .testTag("back_to_track_btn"),
        text = stringResource(id = R.string.apl_parcel_back_to_tracker),
        onClick = { onActionButtonClicked() },
    )
    // showAction only decides whether the link-style button is emitted. When it is false,
    // onMoreClicked can never be called from this view.
    if (showAction) {
        textButton(modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.request_safe_drop_more),
            isLink = true,
            onClick = onMoreClicked)
    }
}
