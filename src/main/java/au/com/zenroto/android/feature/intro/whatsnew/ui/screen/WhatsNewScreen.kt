/*
 * Shows a swipeable series of "what's new" pages taken from the container's state, with a page
 * indicator and an action row below. Events go back to the container through dispatch. The action
 * row and PagerStateListener share two saveable values. The actionInProgress flag lets a Skip
 * click mark the next page change as its own. The currentPage value holds the last page the
 * listener handled, so it can tell a forward swipe from a backward one. Together they make sure
 * each page change produces exactly one OnPageAction, labelled skip, next or back.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.screen

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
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
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.APTextAnnotated
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.style.darkTextPrimary
import au.com.zenroto.android.feature.base.ui.compose.style.lightTextPrimary
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.intro.R
import au.com.zenroto.android.feature.intro.whatsnew.ui.view.WhatsNewPage
import com.google.accompanist.pager.HorizontalPagerIndicator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun WhatsNewScreen(
    container: WhatsNewUiContainer
) {

    val state = container.stateFlow.collectAsStateWithLifecycle().value

    @Suppress("RedundantSuppression")
    UiContract<BaseUiEvent, _>(state) {
        container.dispatch(it)
    }

    // A Kotlin cast that throws ClassCastException if the container emits any other state type;
    // after it, state is smart-cast for the code below.
    state as WhatsNewContract.State

    // Called before the empty-pages return, so this is drawn even when there is nothing to page
    // through.
    BaseContent(
        commonState = CommonState.None,
        dispatch = { container.dispatch(it) },
        content = {}
    )

    // With no pages, nothing below runs, so no pager, indicator or listener is created.
    if (state.pages.isEmpty()) return

    // The pageCount lambda reads state.pages.size on demand, so the pager follows a new page list
    // without being recreated.
    val pagerState = rememberPagerState(0, pageCount = { state.pages.size })

    // Set to true by a Skip click and cleared by the listener after it handles the next page
    // change; being saveable, it survives configuration changes.
    val actionInProgress = rememberSaveable {
        mutableStateOf(false)
    }

    // The last page the listener has handled; it lags pagerState.currentPage until the listener
    // runs.
    val currentPage = rememberSaveable {
        mutableIntStateOf(0)
    }

    PagerStateListener(
        pagerState,
        actionInProgress,
        currentPage
    ) { container.dispatch(it) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center
    ) {

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 2.dp)
        ) { page ->
            when (val item = state.pages[page]) {
                is WhatsNewContract.WhatsNewDefaultPage -> WhatsNewPage(item)
            }
        }

        val pageCount = state.pages.count()
        // A single page gets no indicator.
        if (pageCount > 1) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pageCount,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                activeColor = primaryTextColor(),
                inactiveColor = if (isSystemInDarkTheme()) lightTextPrimary else darkTextPrimary
            )
        }

        ActionsRow(
            Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally),
            pagerState,
            actionInProgress
        ) {
            container.dispatch(it)
        }
    }
}

/**
 * Shows Skip while the pager can move forward and the Done button on the last page.
 */
@Composable
fun ActionsRow(
    modifier: Modifier,
    pagerState: PagerState,
    actionInProgress: MutableState<Boolean>,
    onAction: (BaseUiEvent) -> Unit
) {
    // getDimension returns pixels, and dividing by density converts them to dp; for example, 144
    // px at density 3.0 gives 48 dp.
    val height =
        LocalContext.current.resources.getDimension(au.com.zenroto.android.feature.base.R.dimen.app_button_height) / LocalDensity.current.density
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .height(height.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {
        if (pagerState.canScrollForward) {
            ClickableTextIcon {
                // The page change comes from this click, so the listener must not report it as a swipe
                actionInProgress.value = true
                // Reports the page being left, since currentPage is read before the scroll starts,
                // together with the whats_new and skip string ids.
                onAction(
                    WhatsNewContract.UiEvent.OnPageAction(
                        pagerState.currentPage,
                        intArrayOf(
                            R.string.whats_new,
                            R.string.skip
                        )
                    )
                )
                // animateScrollToPage suspends, so it runs in the composition's scope; the
                // resulting page change reaches the listener with the flag already set.
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                DoneButton(onAction)
            }
        }
    }
}

/**
 * Turns pager page changes into OnPageState events, and into OnPageAction events for swipes,
 * skipping changes caused by Skip.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerStateListener(
    pagerState: PagerState,
    actionInProgress: MutableState<Boolean>,
    currentPage: MutableState<Int>,
    onEvent: (BaseUiEvent) -> Unit
) {
    // Restarts only if a different PagerState instance is passed.
    LaunchedEffect(pagerState) {
        // The first emission is the starting page; because it equals currentPage.value, including
        // after a restore, it sends OnPageState only and no OnPageAction.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged()
            .onEach { newPage ->
                if (!actionInProgress.value && newPage != currentPage.value) {
                    // Direction comes from comparing the old and new page; for example, 1 to 2
                    // gives next and 2 to 1 gives back, and the event carries page 1 in both
                    // cases.
                    val pageChange = if (currentPage.value < newPage) {
                        R.string.next
                    } else {
                        R.string.back
                    }
                    onEvent(
                        WhatsNewContract.UiEvent.OnPageAction(
                            currentPage.value,
                            intArrayOf(
                                R.string.whats_new,
                                pageChange
                            )
                        )
                    )
                }

                // Sent for every distinct page, whether it was reached by a swipe or by Skip.
                onEvent(WhatsNewContract.UiEvent.OnPageState(newPage))

                // Clearing the flag here means a Skip click suppresses only the one page change it
                // caused.
                actionInProgress.value = false
                currentPage.value = newPage
            }.collect()
    }
}

/**
 * A clickable row that shows a text label followed by an arrow icon.
 *
 * @param onClick Called when the row is clicked.
 */
@Composable
fun ClickableTextIcon(
    onClick: () -> Unit,
) {
    // Clickable is applied after the 12 dp padding, so the padding sits outside the touch area.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(12.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        APTextAnnotated(
            APTextStyle.Subheading2,
            modifier = Modifier.align(Alignment.CenterVertically),
            string = AnnotatedString(stringResource(R.string.skip)),
            color = brandSecondary
        )
        Image(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(id = au.com.zenroto.android.feature.base.R.drawable.ic_arrow_glide),
            contentDescription = null
        )
    }
}

/**
 * The only place OnFinishClick is sent; the button label comes from the started string.
 */
@Composable
fun DoneButton(
    onEvent: (BaseUiEvent) -> Unit,
) {
    primaryButton(
        text = stringResource(au.com.zenroto.android.feature.intro.R.string.started),
        onClick = { onEvent(WhatsNewContract.UiEvent.OnFinishClick) }
    )
}
