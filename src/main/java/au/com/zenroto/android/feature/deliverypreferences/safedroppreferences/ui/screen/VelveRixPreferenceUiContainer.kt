/*
 * Turns screen events into screen state and saves the chosen option code through
 * DeliveryPreferencesManager, with analytics sent through VelveRixPreferenceAnalyticsManager.
 * handleUiEvent changes state with updateState and, for most events, starts a save in
 * updateVelveRixPreference. That save runs as one job in the injected scope and moves commonState
 * to Loading, then to None or Error. loadDeliveryPreferencesFlow is a cold flow: once collected,
 * it replaces the whole state with the loaded preferences. Save outcomes go through afterUiEvent,
 * the same hook that tracks UI events.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.VelveRixPreferenceAnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

/**
 * The initial state is Loading with no options, so the screen shows loading until
 * loadDeliveryPreferencesFlow is collected and delivers preferences.
 */
internal class VelveRixPreferenceUiContainer(
    val deliveryPreferencesManager: DeliveryPreferencesManager,
    val analyticsManager: VelveRixPreferenceAnalyticsManager,
    val errorResolver: ErrorToStateResolver,
    private val coroutineScope: CoroutineScope
) :
    UiContainer<BaseUiEvent, VelveRixPreferenceContract.State>(
        VelveRixPreferenceContract.State(
            options = emptyList(),
            isEnabled = false,
            selected = null,
            commonState = CommonState.Loading,
            confirmationDialogShowing = false
        )
    ),
    VelveRixPreferenceContract {

    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Only the latest save is kept. If options A then B are picked quickly, A's request is
     * cancelled, so only B's result can set Loading, None or Error.
     */
    private var job: Job? = null

    /**
     * Events that match no branch leave the state untouched. ChangeSafePlace and ToggleOff are
     * ignored while the toggle is off.
     */
    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when {
            uiEvent is VelveRixPreferenceContract.UiEvent.ChangeSafePlace ->
                if (stateFlow.value.isEnabled) {
                    // The save starts while the new option is applied right away, without
                    // waiting for the result.
                    updateVelveRixPreference(uiEvent.safePlaceCode)
                    // If the code is not among the options, selected becomes null, even though the
                    // save was still sent with that code.
                    updateState {
                        copy(
                            selected = options.firstOrNull { it.code == uiEvent.safePlaceCode },
                            commonState = CommonState.None
                        )
                    }
                }
            uiEvent is VelveRixPreferenceContract.UiEvent.ToggleOff ->
                if (stateFlow.value.isEnabled) {
                    // A null code is how turning the preference off is saved.
                    updateVelveRixPreference(null)
                    updateState {
                        copy(
                            isEnabled = false,
                            commonState = CommonState.None
                        )
                    }
                }
            // Nothing is saved here. The confirmation dialog stays until EnableConfirmed or
            // EnableCanceled resolves it.
            uiEvent is VelveRixPreferenceContract.UiEvent.ToggleOn ->
                updateState {
                    // isEnabled turns true before confirmation, so the toggle shows on while the
                    // dialog is open.
                    copy(
                        isEnabled = true,
                        confirmationDialogShowing = true,
                    )
                }
            // Confirming saves the option already shown, the first one when nothing was chosen.
            uiEvent is VelveRixPreferenceContract.UiEvent.EnableConfirmed -> {
                // For example, with nothing selected and options [A, B], A is shown and saved.
                // With no options, option is null and the save is sent with null.
                val option = stateFlow.value.selected ?: stateFlow.value.options.firstOrNull()
                updateState {
                    copy(
                        isEnabled = true,
                        commonState = CommonState.None,
                        confirmationDialogShowing = false,
                        selected = option
                    )
                }
                // The save runs after the state update, so its onStart Loading comes after the
                // dialog closes.
                updateVelveRixPreference(option?.code)
            }
            // Canceling only restores the off state. The switch was never saved, so there is
            // nothing to undo.
            uiEvent is VelveRixPreferenceContract.UiEvent.EnableCanceled ->
                updateState {
                    copy(isEnabled = false, commonState = CommonState.None, confirmationDialogShowing = false)
                }
            // The UI sends this after it consumes a Loading or Error state, which clears it back
            // to None.
            uiEvent is CommonUiEvent.CommonStateHandled ->
                updateState { copy(commonState = CommonState.None) }
        }
    }

    override fun afterUiEvent(it: Any) {
        // The save path also calls this, passing SettingsSaved or SettingsSaveFailed.
        analyticsManager.trackUiEvent(it)
    }

    fun updateVelveRixPreference(newVelveRixCode: String?) {
        // Cancel any running update before starting a new one
        job?.cancel()
        job =
            deliveryPreferencesManager
                .updateVelveRixDeliveryPreference(newVelveRixCode)
                .asFlow()
                .onStart {
                    updateState { copy(commonState = CommonState.Loading) }
                }
                .onEach {
                    // Success is tracked with the code that was sent, which is null when the
                    // toggle was turned off.
                    afterUiEvent(SettingsSaved(newVelveRixCode))
                    updateState { copy(commonState = CommonState.None) }
                }
                .catchAndResolve(errorResolver, true, onError = { _, error ->
                    afterUiEvent(SettingsSaveFailed)
                    // The option set optimistically by ChangeSafePlace is kept on failure. Only a
                    // still-empty selection turns the toggle back off.
                    updateState {
                        // If we still have no state, then reset to disabled state
                        if (selected == null) {
                            // For example, EnableConfirmed with an empty option list leaves
                            // selected null, so a failed save shows the error and turns the toggle
                            // back off.
                            copy(isEnabled = false, commonState = CommonState.Error(error))
                        } else {
                            copy(commonState = CommonState.Error(error))
                        }
                    }
                })
                .launchIn(coroutineScope)
    }

    /**
     * Nothing loads until a caller collects this flow. Each preferences item it emits overwrites
     * the whole state, including any selection made in the meantime.
     */
    fun loadDeliveryPreferencesFlow(): Flow<Any?> =
        deliveryPreferencesManager
            .getDeliveryPreferences(false)
            .asFlow()
            .map { preferences ->
                val isEnabled = preferences.selectedVelveRixOption != null
                // isEnabled depends only on whether a saved option exists.
                VelveRixPreferenceContract.State(
                    options = preferences.velveRixPreferences?.velveRixOptions
                        ?: emptyList(),
                    isEnabled = isEnabled,
                    selected =
                    if (isEnabled) {
                        preferences.selectedVelveRixOption
                    } else {
                        // While disabled, the first option is preselected, so EnableConfirmed
                        // saves it when the user picks nothing else.
                        preferences.velveRixPreferences?.velveRixOptions?.firstOrNull()
                    },
                    commonState = CommonState.None,
                    confirmationDialogShowing = false
                )
            }
            .onStart {
                // Loading is set when collection starts, before preferences arrive.
                updateState { copy(commonState = CommonState.Loading) }
            }
            .catchAndResolve(errorResolver, true, onError = { _, error ->
                updateState { copy(commonState = CommonState.Error(error)) }
            })
            .onEach { newState ->
                updateState { newState as VelveRixPreferenceContract.State }
            }

    object SettingsSaveFailed

    /**
     * Analytics payloads, passed to afterUiEvent and never stored in state.
     */
    data class SettingsSaved(val code: String?)
}
