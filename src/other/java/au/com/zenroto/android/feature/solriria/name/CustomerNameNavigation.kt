/*
 * Registers the customer-name destination under the "CustomerName" route. The composable gets its
 * view model and reads state from the UI container. Once state reports completion, it runs the
 * caller's forward navigation and then acknowledges it, before wiring top-bar navigation and
 * drawing the screen.
 */
package au.com.zenroto.android.feature.solriria.name

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.base.compose.mvi.use
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.screen.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.screen.topappbar.topAppBarNavigation
import unnamed.CustomersNameScreen

fun NavGraphBuilder.customerNameScreen(
    navController: () -> Unit,
    topAppBarNavigationCallback: TobAppBarNavigationCallback
) {
    val destination = Screen.Name

        composable(route = "CustomerName") {
            val viewModel = viewModel<CustomerNameViewModel>()
            val uiContainer = viewModel.uiContainer
            // Destructures what use returns into the current state and a function for sending
            // events back to the container.
            val (state, dispatch) = use(uiContainer)

            // The effect is keyed on state, so it starts again only for a new completed state
            // object. Navigation is invoked before NavigationHandled is dispatched back to the
            // container.
            if (state.isCompleted) LaunchedEffect(state) {
                navController.invoke()
                dispatch(CustomerNameUiContract.UiEvent.NavigationHandled)
            }

            val topAppBarContainer = viewModel.topAppBarContainer
            topAppBarNavigation(topAppBarContainer = topAppBarContainer, navigationCallback = topAppBarNavigationCallback)

            CustomersNameScreen(
                uiContainer = uiContainer,
                topAppBarContainer= topAppBarContainer,
            )
    }
}
