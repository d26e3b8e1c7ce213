/*
 * Renders the bootstrap screen inside AppTheme by handing the shared common state and the event
 * callback to BaseContent.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui.screen

import androidx.compose.runtime.Composable
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme

@Composable
fun SolriRiaBootstrapScreen(
    state: CommonState,
    onEvent: (BaseUiEvent) -> Unit
) {

    AppTheme {
        // The content lambda is empty, so the screen adds nothing of its own beyond what
        // BaseContent draws for the common state.
        BaseContent(
            commonState = state,
            dispatch = onEvent,

            content = {  }

        )
    }
}
