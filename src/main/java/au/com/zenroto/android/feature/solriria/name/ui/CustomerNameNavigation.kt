/*
 * Adds the customer name screen to the navigation graph. Each composition reads the view model's
 * state in a lifecycle-aware way and sends UI events to its container. Once the state reports
 * completion, the navigation action runs, and NavigationHandled is then dispatched to report that
 * navigation took place.
 */
package au.com.zenroto.android.feature.solriria.name.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import app.solriria.SolriRiaNavAction
import unnamed.CustomerNameScreen

/**
 * Registers the name screen at Screen.Name.name; navAction runs once the screen completes.
 */
fun NavGraphBuilder.addCustomerNameScreen(
    navAction: SolriRiaNavAction,
    backCallback: TobAppBarNavigationCallback
) {
    composable(
        route = Screen.Name.name
    ) {
        // viewModel() ties the view model to this back stack entry, so its container and state
        // survive recomposition.
        val viewModel: CustomerNameViewModel = viewModel()
        val uiContainer = viewModel.uiContainer
        val uiState: CustomerNameUiContract.State = uiContainer.stateFlow.collectAsStateWithLifecycle().value

        // This single lambda is shared by the contract, the completion effect and any dispatch
        // from this block.
        val handleUiEvent = { uiEvent: BaseUiEvent -> uiContainer.dispatch(uiEvent) }

        UiContract<BaseUiEvent, _>(state = uiState, dispatch = handleUiEvent)

        // The effect is keyed on the whole state, so it runs again only when a different completed
        // state arrives. It is skipped entirely while isCompleted is false.
        if (uiState.isCompleted) {
            LaunchedEffect(key1 = uiState) {
                navAction.invoke()
                handleUiEvent(CustomerNameUiContract.UiEvent.NavigationHandled)
            }
        }

        // The top bar uses the view model's own container together with the backCallback passed
        // in.
        TopAppBarNavigation(viewModel.topAppBarContainer, backCallback)

        CustomerNameScreen(
            container = viewModel.uiContainer,
            topAppBarContainer = viewModel.topAppBarContainer
        )
    }
}
