/*
 * Shows the bootstrap screen inside Material3Theme by handing the state and event callback to
 * BaseContent. Its own content block is empty, so the screen shows only what BaseContent draws for
 * that state.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.screen

import androidx.compose.runtime.Composable
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

@Composable
fun SolriRiaBootstrapScreen(
    state: CommonState = CommonState.None,
    onUiEvent: (BaseUiEvent) -> Unit = {},
) {
    Material3Theme {
        // The callback is passed as BaseContent's second positional argument.
        BaseContent(
            state = state,
            onUiEvent,
        ) {
        }
    }
}
