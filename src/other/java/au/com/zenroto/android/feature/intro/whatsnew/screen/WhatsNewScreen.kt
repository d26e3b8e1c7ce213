/*
 * Shows a paged list of "what's new" pages taken from a contract's state, with a swipeable pager,
 * a page indicator and a row holding a next or finish action. WhatsNewScreen collects the state,
 * stops when there are no pages, and creates the pager state and two saveable values that it
 * shares with PagerStateListener and ActionsRow. ActionsRow reports next-button taps itself and
 * sets isPageChangedByButton before it scrolls, so PagerStateListener does not also report that
 * change as a swipe. On the last page the next button gives way to a button that dispatches the
 * finish event.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.compose.observeLifecycle
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.primaryColor
import com.google.accompanist.pager.HorizontalPagerIndicator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ColorBrandTextVividPurpleSecondary
import unnamed.ColorGreyScale5
import unnamed.ColorGreyScale8

@Composable
fun WhatsNewScreen(whatsNewContract: WhatsNewContract) {

    // Collection follows the lifecycle, and each new state recomposes the screen.
    val state by whatsNewContract.stateFlow.collectAsStateWithLifecycle()

    val dispatch: (BaseUiEvent) -> Unit = whatsNewContract::dispatch

    UiContract(state = state, dispatch = dispatch)

    // The cast needs the flow's state to be a WhatsNewContract.State, or it throws
    // ClassCastException.
    val uiState = state as WhatsNewContract.State
    observeLifecycle(dispatch)
    val items = uiState.pages
    // The lifecycle observer above is registered even when there are no pages, but the pager,
    // listener and buttons below are not composed until pages arrive.
    if (items.isEmpty()) return

    // The page count is read through a lambda over the list captured in this composition.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Set to true by the next button and cleared by the listener after each page change.
    // rememberSaveable keeps it across configuration changes.
    val isPageChangedByButton = rememberSaveable { mutableStateOf(false) }
    // Starts at 0, the pager's first page, so the first emission of page 0 is not taken as a
    // swipe.
    val lastPagerPosition = rememberSaveable { mutableStateOf(0) }

    PagerStateListener(pagerState, isPageChangedByButton, lastPagerPosition, dispatch)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
    ) {
        // Only WhatsNewDefaultPage items draw content. Any other page type leaves its slot empty.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(),
        ) { position ->
            when (val item = items[position]) {
                is WhatsNewContract.WhatsNewDefaultPage -> DefaultPageView(item)
                else -> Unit
            }
        }

        // A single page shows no indicator.
        if (items.size > 1) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = items.size,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                activeColor = primaryColor(),
                inactiveColor = if (isSystemInDarkTheme()) ColorGreyScale5 else ColorGreyScale8,
            )
        }

        ActionsRow(
            modifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally),
            pagerState = pagerState,
            isPageChangedByButton = isPageChangedByButton,
            onEvent = dispatch,
        )
    }
}

@Composable
fun PagerStateListener(
    pagerState: PagerState,
    isPageChangedByButton: MutableState<Boolean>,
    lastPagerPosition: MutableState<Int>,
    onEvent: (BaseUiEvent) -> Unit,
) {
    // Keyed on pagerState, so the collector restarts only when a new pager state is created.
    LaunchedEffect(pagerState) {
        // distinctUntilChanged drops repeated page numbers. At start, page 0 is emitted once and
        // only OnPageState(0) is dispatched.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .onEach { position ->
                // Page changes triggered by the next button are reported by ActionsRow, so only swipes are reported here
                if (!isPageChangedByButton.value && position != lastPagerPosition.value) {
                    // The direction comes from comparing the two positions. Going from 1 to 2
                    // gives swipe_next, and going from 2 to 1 gives swipe_back. The event carries
                    // the page being left.
                    val swipeDirection = if (lastPagerPosition.value < position) {
                        R.string.analytics_swipe_next
                    } else {
                        R.string.analytics_swipe_back
                    }
                    onEvent(
                        WhatsNewContract.UiEvent.OnPageAction(
                            lastPagerPosition.value,
                            intArrayOf(R.string.analytics_gesture, swipeDirection),
                        ),
                    )
                }
                // Sent for every distinct page, whether it was reached by a swipe or by the
                // button.
                onEvent(WhatsNewContract.UiEvent.OnPageState(position))
                // Reset only after the check above, so a button-driven change is skipped once and
                // the next swipe is reported.
                isPageChangedByButton.value = false
                lastPagerPosition.value = position
            }
            .collect()
    }
}

@Composable
fun ActionsRow(
    modifier: Modifier,
    pagerState: PagerState,
    isPageChangedByButton: MutableState<Boolean>,
    onEvent: (BaseUiEvent) -> Unit,
) {
    val context = LocalContext.current
    // getDimension returns pixels, and dividing by density turns them into dp. For example, 600px
    // at density 2.0 gives 300dp.
    val maxWidthInColumn: Float = context.resources.getDimension(au.com.zenroto.android.R.dimen.max_width_in_tablet)
    val maxWidthInColumnDp = with(LocalDensity.current) {
        (maxWidthInColumn / density).dp
    }

    // The row fills the width up to the tablet maximum. The caller's padding and alignment are
    // appended after these limits.
    Row(
        modifier = Modifier
            .widthIn(max = maxWidthInColumnDp)
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.End,
    ) {
        val scope = rememberCoroutineScope()
        // canScrollForward is false on the last page, so that page shows the finish button. With
        // one page, it shows at once.
        if (pagerState.canScrollForward) {
            // The event reports the current page before scrolling, which is the page being left.
            // The flag is set before the scroll starts, so the listener sees it when the page
            // changes.
            NextButton(onClick = {
                onEvent(
                    WhatsNewContract.UiEvent.OnPageAction(
                        pagerState.currentPage,
                        intArrayOf(R.string.analytics_button, R.string.analytics_next),
                    ),
                )
                isPageChangedByButton.value = true
                scope.launch {
                    // currentPage is read when the coroutine runs, so the target is the page after
                    // the one shown at that moment.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            })
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                QuitButton(onEvent = onEvent)
            }
        }
    }
}

@Composable
fun NextButton(onClick: () -> Unit) {
    // Padding comes before clickable, so the 12dp margin around the text and arrow does not
    // respond to taps.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .padding(12.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
    ) {
        APText(
            textStyle = APTextStyle.Subheading2,
            text = AnnotatedString(stringResource(id = au.com.zenroto.android.R.string.next)),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ColorBrandTextVividPurpleSecondary,
        )
        // The arrow has no content description because the "next" text beside it carries the
        // meaning.
        Image(
            painter = painterResource(id = au.com.zenroto.android.R.drawable.ic_forward_arrrow),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
fun QuitButton(onEvent: (BaseUiEvent) -> Unit) {
    val text = stringResource(id = au.com.zenroto.android.R.string.whats_new_got_it)
    // The tap only dispatches OnFinishClick. Closing the screen is left to whatever handles that
    // event.
    PrimaryButton(text = text, onClick = {
        onEvent(WhatsNewContract.UiEvent.OnFinishClick)
    })
}
