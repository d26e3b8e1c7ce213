/*
 * Renders a survey as a horizontal pager, topped by a one-based "n of total" label, whose pages
 * move only through code. The page index picks which survey screen to draw, and the pager state
 * and the shared UIState are handed down to those screens. Page changes go up through onEvent so
 * the caller can show or hide its back button. The caller moves the pager back a page by setting
 * the onBack flag, and the pager clears that flag once the scroll ends.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.secondaryColor

import kotlinx.coroutines.launch

import unnamed.DarkBackground
import unnamed.LightBackground

@Composable
fun NPSSurveyScoreViewPager(
    amountOfPages: Int,
    onEvent: (UIEvent) -> Unit,
    uiState: MutableState<UIState>,
    onBack: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(pageCount = { amountOfPages })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isSystemInDarkTheme()) DarkBackground else LightBackground,
                shape = RectangleShape
            )
    ) {

        LaunchedEffect(pagerState) {
            // Emits the starting page and then each page change. Only page 0 sends false.
            snapshotFlow { pagerState.currentPage }.collect { currentPage ->
                onEvent(UIEvent.BackButton(currentPage != 0))
            }
        }

        NPSSurveyScoreViewPagerNumberIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            pagerState = pagerState,
            pageCount = amountOfPages
        )

        // Swiping between pages is disabled
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { pageIndex ->
            NPSSurveyScoreViewPagerContent(pageIndex, pagerState, onEvent, uiState)
        }
    }

    // The effect starts when this branch enters composition. Clearing the flag after the scroll
    // removes the branch, so the next true value starts a fresh effect. For example, on page 1 a
    // true flag scrolls to page 0 and then resets to false.
    if (onBack.value) {
        LaunchedEffect(key1 = true, block = {
            scope.launch {
                pagerState.animateScrollToPage(page = pagerState.currentPage - 1)
                onBack.value = false
            }
        })
    }
}

@Composable
fun NPSSurveyScoreViewPagerNumberIndicator(modifier: Modifier, pagerState: PagerState, pageCount: Int) {
    // Converts the zero-based page to the label's one-based count, so page index 1 of 2 shows "2
    // of 2".
    val currentPage = pagerState.currentPage + 1

    TextWithStyle(
        modifier = modifier,
        text = "$currentPage of $pageCount",
        color = secondaryColor(),
        style = APTextStyle.Label
    )
}

@Composable
fun NPSSurveyScoreViewPagerContent(
    pageIndex: Int,
    pagerState: PagerState,
    onEvent: (UIEvent) -> Unit,
    uiState: MutableState<UIState>
) {
    // Only indexes 0 and 1 draw a screen, so any page past the second stays empty.
    when (pageIndex) {
        0 -> NPSSurveyExperienceScreen(onEvent, pagerState, uiState)
        1 -> NPSSurveyScoreScreen(onEvent, uiState)
    }
}
