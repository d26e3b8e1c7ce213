/*
 * Registers the two destinations of the delivery preferences graph, with each route keyed by a
 * Screen enum name. Each destination creates its own view model and hands that model's ui
 * container to its screen. The initial screen navigates forward, and the preferences screen
 * reports completion through a caller-supplied callback.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.VelveRixPreferenceViewModel
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferencesScreen
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.VelveRixInitiateScreen

internal fun NavGraphBuilder.initialScreen(navController: NavHostController) {
    composable(route = DeliveryPreferenceTopAppBarViewModel.Screen.Settings.name) {
        // Inside a composable destination, viewModel() is scoped to that back stack entry, so the
        // model lasts while the entry stays on the stack.
        val viewModel: DeliveryPreferencesViewModel = viewModel()

        VelveRixInitiateScreen(viewModel.uiContainer) {
            // The route string must equal the one registered in velveRixPreferenceScreen or
            // navigation throws.
            navController.navigate(DeliveryPreferenceTopAppBarViewModel.Screen.VelveRixPreferences.name)
        }
    }
}

/**
 * deferredCall is supplied by the host; the activity passes finish().
 */
internal fun NavGraphBuilder.velveRixPreferenceScreen(deferredCall: () -> Unit) {
    composable(route = DeliveryPreferenceTopAppBarViewModel.Screen.VelveRixPreferences.name) {
        val viewModel: VelveRixPreferenceViewModel = viewModel()

        // When the screen fires its completion callback, deferredCall runs, so that screen never
        // navigates back within the graph itself.
        VelveRixPreferencesScreen(viewModel.uiContainer) { deferredCall() }
    }
}
