/*
 * Draws the parcel locker PIN screen from the contract's state flow: a swipeable pager of code and
 * QR code pairs, a page indicator, help text, an optional secure locker callout and an alert area.
 * User actions go back as events through the contract's dispatch. Swipes are reported by a
 * coroutine that watches the pager's current page, and the help dialog shows the PIN of whichever
 * page is current.
 */
package au.com.zenroto.android.feature.track.compose.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.b
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.feature.base.compose.InfoCallOut
import au.com.zenroto.android.feature.base.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.compose.widget.UiAlertContract
import au.com.zenroto.android.feature.base.compose.widget.UiAlertView

import unnamed.BackgroundDark
import unnamed.BackgroundLight

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ParcelLockerPinScreen(
    parcelLockerPinScreenContract: ParcelLockerPinScreenContract,
    uiAlertUiContract: UiAlertContract
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below STARTED
    // and resume afterwards.
    val state by parcelLockerPinScreenContract.stateFlow.collectAsStateWithLifecycle()
    // Every event from child views and the pager watcher goes through this one lambda to the
    // contract.
    val onEvent = { event: BaseUiEvent ->
        parcelLockerPinScreenContract.dispatch(event)
    }
    UiContract((state as ParcelLockerPinScreenContract.State), onEvent)
    // The collected value is cast to the screen's own State to read its fields; a different state
    // type would throw here.
    val screenState = state as ParcelLockerPinScreenContract.State
    val codeWithQrCodeList = screenState.codeWithQrCode
    val selectedPagerIndex = screenState.selectedPagerIndex
    val showHelpDialog = screenState.showHelpDialog
    val secureLockerInfo = screenState.secureLockerInstruction

    val isDarkMode = isSystemInDarkTheme()
    val scrollState = rememberScrollState()
    // The vertical scroll lets the column's content stay reachable when it is taller than the
    // screen.
    Column(
        modifier = Modifier
            .background(
                color = if (isDarkMode) BackgroundDark else BackgroundLight,
                shape = RectangleShape
            )
            .fillMaxSize()
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both branches use the list size as the page count, so the pager always has one page per
        // code. A non-zero selectedPagerIndex becomes the first page shown; with 0, the default
        // first page is used.
        val pagerState = if (selectedPagerIndex == 0) {
            rememberPagerState(
                pageCount = { codeWithQrCodeList.size }
            )
        } else {
            rememberPagerState(
                initialPage = selectedPagerIndex,
                pageCount = { codeWithQrCodeList.size }
            )
        }
        LaunchedEffect(pagerState, onEvent) {
            // The flow emits once when collection starts and again on each change of currentPage.
            // An event is sent only when a scroll is in progress or b() holds, so that first
            // emission is normally not reported as a swipe.
            snapshotFlow { pagerState.currentPage }
                .collect {
                    if (pagerState.isScrollInProgress || pagerState.b()) {
                        onEvent(ParcelLockerPinScreenContract.UiEvent.OnPagerSwiped)
                    }
                }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(
                    start = 48.dp,
                    top = 20.dp,
                    end = 48.dp,
                    bottom = 0.dp
                )
                .testTag("qrcode_pager"),
            pageSpacing = 12.dp
        ) { page ->
            with(codeWithQrCodeList[page]) {
                // Each page holds the pair at its own index, shown with a QR code.
                QrCodeView(codeWithQrCode = this, onEvent = onEvent)

                // The dialog's PIN is the first element of the pair on the current page, which may
                // differ from the page being composed.
                if (showHelpDialog) {
                    AccessCodeDialog(
                        pinNumber = codeWithQrCodeList[pagerState.currentPage].first,
                        onDismissEvent = { onEvent(ParcelLockerPinScreenContract.UiEvent.CloseHelpDialog) }
                    )
                }
            }
        }
        // The indicator is given the same pager state, so it follows the pager's position.
        QrCodePagerIndicator(
            size = codeWithQrCodeList.size,
            startPosition = 0,
            pagerState = pagerState
        )

        HelpInfoView()

        // The let below draws nothing once the instruction becomes null, so no callout text is
        // shown while the exit runs.
        AnimatedVisibility(visible = secureLockerInfo != null, enter = b()) {
            secureLockerInfo?.let {
                InfoCallOut(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    ),
                    type = InfoCallOutType.Info,
                    text = secureLockerInfo
                )
            }
        }

        // Alerts come from their own contract, separate from the screen state.
        UiAlertView(
            uiAlertContract = uiAlertUiContract,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp
            )
        )
    }
}
