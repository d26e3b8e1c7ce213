/*
 * Renders the customer name step: it collects the container's state flow with lifecycle awareness,
 * wraps container.dispatch as a stable event callback, and fires ScreenShown once on first
 * composition. The shared SolriRiaScreen frame takes the title, subtitle, top app bar and common
 * state, while CustomerNameCard inside it reads the full name state and sends its events through
 * the same callback.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.name.ui.view.CustomerNameCard
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreen

@Composable
internal fun CustomerNameScreen(
    container: CustomerNameUiContainer,
    topAppBarContainer: TopAppBarUiContainer,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen stops recomposing from
    // state while in the background.
    val state by container.stateFlow.collectAsStateWithLifecycle()
    // Keyed on container, so the lambda is rebuilt only when a different container is passed, not
    // on every recomposition.
    val onEvent = remember(container) { { event: BaseUiEvent -> container.dispatch(event) } }
    UiContract<BaseUiEvent, _>(state, onEvent)

    // The cast throws if the flow emits any other State type.
    val screenState = state as CustomerNameUiContract.State

    // Fire ScreenShown once when the composable is first composed.
    LaunchedEffect(Unit) { onEvent(CustomerNameUiContract.UiEvent.ScreenShown) }

    // String resource ids for the title and subtitle.
    SolriRiaScreen(
        titleResId = R.string.registration_customer_name_title,
        subtitleResId = R.string.registration_customer_name_subtitle,
        topAppBarContainer = topAppBarContainer,
        state = screenState.commonState,
        onEvent = onEvent,
    ) {
        // Only the card gets this horizontal and bottom padding; the title, subtitle and top app
        // bar keep the layout of SolriRiaScreen.
        CustomerNameCard(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            state = screenState,
            dispatch = onEvent,
        )
    }
}
