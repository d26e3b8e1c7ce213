/*
 * Lays out a themed screen: BaseContent receives the state and event callback, a top bar built
 * from uiContract, and a scrollable centred column. The column shows a title block and then the
 * caller's content. ScreenTitle renders that block from string resource ids, with a headline
 * always and a body line only when a subtitle id is given. The caller's content is placed inside
 * the scrolling column, so it scrolls together with the title.
 */
package au.com.zenroto.android.feature.solriria.screen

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

import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.compose.borderColor
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBar
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun SolriRiaScreen(
    @StringRes titleRes: Int,
    subtitle: Int?,
    uiContract: TopAppBarUiContract,
    state: CommonState = CommonState.None,
    onEvent: (BaseUiEvent) -> Unit = {},
    content: @Composable () -> Unit
) {
    // The theme wraps BaseContent, so both the top bar and the main content are drawn under it.
    Material3Theme {
        // state and onEvent go straight to BaseContent; this function doesn't read them itself.
        BaseContent(
            state =  state,
            onEvent = onEvent,
            topBarContent = { TopAppBar(uiContract = uiContract) },
            mainContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = borderColor(),
                            shape = RectangleShape
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title gets 16dp above and 32dp below, which separates it from the
                    // caller's content that follows.
                    ScreenTitle(
                        modifier = Modifier.padding(
                            top = 16.dp,
                            bottom = 32.dp
                        ),
                        titleRes = titleRes,
                        subtitle = subtitle
                    )
                    content()
                }
            }
        )
    }
}

/**
 * subtitle is a string resource id like titleRes, but nullable. Null leaves only the headline, so
 * the block is one line shorter. The caller's modifier is applied after fillMaxWidth, so it adds
 * to it rather than replacing it.
 */
@Composable
fun ScreenTitle(modifier: Modifier, @StringRes titleRes: Int, subtitle: Int?) {
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline's 8dp bottom padding is the only gap between it and the subtitle. Its 32dp
        // side insets match the subtitle's, so both wrap to the same centred width.
        TextWithStyle(
            style = APTextStyle.Headline,
            modifier = Modifier.fillMaxWidth().padding(
                start = 32.dp,
                end = 32.dp,
                bottom = 8.dp
            ),
            text = stringResource(id = titleRes),
            textAlign = TextAlign.Center
        )
        subtitle?.let {
            TextWithStyle(
                style = APTextStyle.Body,
                modifier = Modifier.fillMaxWidth().padding(
                    start = 32.dp,
                    end = 32.dp
                ),
                text = stringResource(id = it),
                textAlign = TextAlign.Center
            )
        }
    }

}
