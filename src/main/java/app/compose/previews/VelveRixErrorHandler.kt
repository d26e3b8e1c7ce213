/*
 * On each reported failure, updates the preference container's state from the current error state,
 * and the path depends on kind.
 */
package app.compose.previews

import app.ui.actions.ErrorStateReducer
import app.ui.actions.SwitchFunction
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer

internal class VelveRixErrorHandler(
    private val container: VelveRixPreferenceUiContainer,
    private val kind: Int,
) : (Throwable, ErrorState) -> Unit {

    override fun invoke(err: Throwable, current: ErrorState) {
        when (kind) {
            // Kind 0 only replaces the state through the reducer and sends no UI event.
            0 -> container.updateState(ErrorStateReducer(current, 3))
            else -> {
                // Every nonzero kind sends the save-failed event first and then requests the state
                // update.
                container.afterUiEvent(VelveRixPreferenceUiContainer.SettingsSaveFailed)
                container.updateState { SwitchFunction(10, container, current).invoke(this) as VelveRixPreferenceContract.State }
            }
        }
    }
}
