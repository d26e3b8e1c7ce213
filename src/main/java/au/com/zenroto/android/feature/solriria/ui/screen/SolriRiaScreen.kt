/*
 * Builds a themed screen shell: a top app bar, then one vertically scrolling, outline-coloured
 * column holding a centred header above caller-supplied content. SolriRiaScreen passes the common
 * state and event callback straight to BaseContent, which receives the top bar and body as slots.
 * SolriRiaHeader resolves the string resources and draws a headline with an optional body
 * subtitle.
 */
package au.com.zenroto.android.feature.solriria.ui.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer

/**
 * Header and content share one vertical scroll state, so they scroll together as one page.
 */
@Composable
fun SolriRiaScreen(
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int?,
    topAppBarContainer: TopAppBarUiContainer,
    state: CommonState,
    onEvent: (BaseUiEvent) -> Unit,
    content: @Composable () -> Unit,
) {
    AppTheme {
        // The state and onEvent are handed to BaseContent unchanged, so this screen adds no event
        // handling of its own.
        BaseContent(
            commonState = state,
            dispatch = onEvent,
            topBar = { APTopAppBar(topAppBarContainer) },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = outlineColor(), shape = RectangleShape)
                        .verticalScroll(
                            rememberScrollState()
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 16dp top and 32dp bottom padding separate the header from the app bar
                    // and from the content below it.
                    SolriRiaHeader(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 32.dp),
                        titleResId = titleResId,
                        subtitleResId = subtitleResId,
                    )
                    // Content is emitted after the header in the same Column, so it stacks
                    // directly beneath it and is centred horizontally.
                    content()
                }
            }
        )
    }
}

@Composable
fun SolriRiaHeader(
    modifier: Modifier,
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int?,
) {
    // fillMaxWidth comes before the caller's modifier, so caller padding is applied inside the
    // full width rather than shrinking it.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 8dp bottom padding is kept even when there is no subtitle.
        APText(
            style = APTextStyle.Headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 8.dp),
            text = stringResource(id = titleResId),
            textAlign = TextAlign.Center,
        )
        // A null subtitleResId shows only the headline.
        subtitleResId?.let {
            APText(
                style = APTextStyle.Body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp),
                text = stringResource(id = it),
                textAlign = TextAlign.Center,
            )
        }
    }
}
