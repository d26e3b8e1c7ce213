/*
 * Saves the selected option's code as the global delivery preference when invoked, and reports
 * progress and outcome as events on the container. The manager's Rx result is turned into a Flow
 * whose hooks dispatch loading, error, success and hide-loading events. The chain is launched in
 * the container's scope, so invoke returns before the work finishes.
 */
package au.com.zenroto.android.feature.atl.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

class SetGlobalDeliveryPreferenceAction(
    private val container: VelveRixUiContainer,
) : () -> Unit {
    override fun invoke() {
        // Options are matched to the selection by text, taking the first hit; with nothing
        // selected or no match the code is null and is still passed to the manager.
        val code =
            container.stateFlow.value.options
                .firstOrNull { it.text == container.stateFlow.value.selected?.text }
                ?.code
        container.deliveryPreferencesManager
            .setGlobalDeliveryPreference(code)
            .asFlow()
            .onStart {
                container.dispatch(BaseUiEvent.ShowLoading(LoadingOverlay.LOADING_MESSAGE_SETTING_PREFERENCES))
            }
            .catch {
                // Catches upstream failures, including one from the onStart dispatch, and turns
                // them into a user message for the error state; the error stops here, so the flow
                // then completes normally.
                container.dispatch(
                    VelveRixContract.Event.DisplayCommonState(
                        CommonState.ErrorData(
                            it.getUserMessage(
                                container.context,
                                container.eventStreams,
                                container.error,
                            ),
                        ),
                    ),
                )
            }
            .onEach {
                container.dispatch(DeliveryPreferenceEvent.DeliveryPreferenceSet)
            }
            .onCompletion {
                // Runs after success, after a caught error and on cancellation of the scope, so
                // the loading overlay is hidden in each case.
                container.dispatch(BaseUiEvent.HideLoading)
            }
            .launchIn(container.scope)
    }
}
