/*
 * Shows a two-page horizontal survey: survey content on the first page, the score screen on the
 * second, and an "N of 2" counter above them. One pager state is shared by the counter, both pages
 * and SurveyContent, which can move the pager itself. Each page change is sent through dispatch so
 * the state holder can show or hide the back button. When the state reports a back press, the
 * pager scrolls back one page and BackHandled is dispatched.
 */
package au.com.zenroto.android.feature.nps.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.style.secondaryTextColor
import au.com.zenroto.android.feature.nps.ui.screen.SurveyContent
import au.com.zenroto.android.feature.nps.ui.screen.SurveyScoreScreen
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract

import kotlinx.coroutines.launch

@Composable
internal fun NPSSurveyScoreViewPager(dispatch: (BaseUiEvent) -> Unit, state: NPSUiContract.State) {
    // The page count is fixed at 2, which matches the two branches in SurveyPage and the total in
    // PageCounter's text.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = outlineColor(), shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageCounter(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 16.dp),
            pagerState = pagerState)
        // Keyed on pagerState, so one collector runs for the pager's lifetime. snapshotFlow emits
        // each new currentPage; for example, moving to page 1 dispatches SetBackButton(true).
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                // The back button is shown on every page after the first
                dispatch(NPSUiContract.UiEvent.SetBackButton(page != 0 ))
            }
        }

        HorizontalPager(state = pagerState) { page ->
            SurveyPage(
                page = page, pagerState = pagerState, dispatch = dispatch, state = state)
        }
        if (state.onBackPressed) {
            // This effect enters composition only while onBackPressed is true. Its constant key
            // means it runs once per such period, and a later press runs it again after the flag
            // has been false.
            LaunchedEffect(true) {
                // The scroll uses the remembered scope rather than the effect's own scope, so the
                // animation keeps running if the flag clears and this effect leaves composition.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
                // BackHandled is dispatched straight after the scroll is launched, without waiting
                // for the animation to finish.
                dispatch(NPSUiContract.UiEvent.BackHandled)
            }
        }
    }
}

@Composable
private fun SurveyPage(
    page: Int,
    pagerState: PagerState,
    dispatch: (BaseUiEvent) -> Unit,
    state: NPSUiContract.State
) {
    // Any page index other than 0 or 1 renders nothing.
    when (page) {
        0 -> {
            SurveyContent(
                dispatch = dispatch,
                pagerState = pagerState,
                state = state,
            )
        }

        1 -> {
            SurveyScoreScreen(
                dispatch = dispatch,
                state = state,
            )
        }
    }
}

@Composable
private fun PageCounter(modifier: Modifier, pagerState: PagerState) {
    // currentPage is zero-based, so page 0 is shown as "1 of 2".
    APText(
        style = APTextStyle.Label,
        modifier = modifier,
        text = "${pagerState.currentPage + 1} of 2",
        color = secondaryTextColor()
    )
}
