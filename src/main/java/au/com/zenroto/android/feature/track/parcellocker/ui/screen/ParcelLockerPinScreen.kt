/*
 * Renders the parcel locker PIN screen from the contract's state as one scrollable column: a
 * horizontal pager of QR code cards with one page per code, a page indicator, a help card, an
 * optional instruction callout and an alert view. The pager state is shared by the pager, the
 * indicator and the help dialog, so all three follow the same current page. When the user swipes,
 * the screen dispatches OnPagerSwiped. While showHelpDialog is set, a dialog shows the current
 * page's code, and dismissing it dispatches CloseHelpDialog.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.InfoCallOut
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertUiContainer
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertView
import au.com.zenroto.android.feature.base.ui.compose.mvi.use
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.track.parcellocker.ui.view.AccessCodeDialog
import au.com.zenroto.android.feature.track.parcellocker.ui.view.helpInfoCard
import au.com.zenroto.android.feature.track.parcellocker.ui.view.pagerIndicator
import au.com.zenroto.android.feature.track.parcellocker.ui.view.qrCodeCard

@Composable
fun ParcelLockerPinScreen(
    parcelLockerPinContract: ParcelLockerPinUiContainer,
    uiAlertUiContract: UiAlertUiContainer
) {
    // Splits the container into the current state and the dispatcher that every child below uses
    // to send events.
    val (state, dispatcher) = use(parcelLockerPinContract)

    with(state) {

        Column(
            modifier = Modifier
                .background(outlineColor())
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Open on the selected page when one is set
            val pagerState = if (this@with.selectedPagerIndex == 0) {
                rememberPagerState(pageCount = { this@with.codeWithQrCode.size })
            } else {
                rememberPagerState(pageCount = { this@with.codeWithQrCode.size }, initialPage = selectedPagerIndex)
            }

            // Keying the effect on pagerState means collection restarts only when a new pager
            // state is remembered, not on every recomposition.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect {
                    // The first currentPage emission arrives before any scroll, when both flags
                    // are false, so opening the screen on a page does not count as a swipe.
                    if (pagerState.lastScrolledForward || pagerState.lastScrolledBackward) {
                        dispatcher.invoke(ParcelLockerPinContract.UiEvent.OnPagerSwiped)
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(start = 48.dp, end = 48.dp, top = 20.dp)
                    .testTag("qrcode_pager"),
                pageSpacing = 12.dp
            ) {
                // Pages are composed only when pageCount is above zero, so the page index indexes a
                // non-empty list here.
                qrCodeCard(codeWithQrCode[it], dispatcher)

                if (showHelpDialog) {
                    // This uses the settled current page rather than the page being composed. With
                    // codes A and B and page 1 showing, the dialog shows B.
                    val code = codeWithQrCode[pagerState.currentPage].first
                    AccessCodeDialog(code = code, { dispatcher(ParcelLockerPinContract.UiEvent.CloseHelpDialog) })
                }
            }

            // Passing the same pagerState lets the dots follow swipes, with one dot per entry in
            // codeWithQrCode.
            pagerIndicator(codeWithQrCode.size, pagerState)

            helpInfoCard()

            AnimatedVisibility(
                visible = secureLockerInstruction != null,
                enter = fadeIn()
            ) {
                // During the fade, the content can be composed while the text is null, so the let
                // shows the callout only when text is present.
                secureLockerInstruction?.let {
                    InfoCallOut(
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp),
                        mode = InfoCallOutType.Info,
                        text = it
                    )
                }
            }

            // The alert view takes its content from its own container, separately from this
            // screen's state.
            UiAlertView(
                uiAlertContract = uiAlertUiContract,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            )
        }
    }
}
