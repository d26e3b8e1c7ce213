package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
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

internal class VelveRixPreferenceUiContainer(
    val deliveryPreferencesManager: DeliveryPreferencesManager,
    val analyticsManager: VelveRixPreferenceAnalyticsManager,
    val errorResolver: ErrorToStateResolver,
    private val coroutineScope: CloseableCoroutineScope
) :
    UiContainer<Any, VelveRixPreferenceContract.State>(
        initialState =
        VelveRixPreferenceContract.State(
            velveRixOptions = emptyList(),
            isEnabled = false,
            currentPreferenceCode = null,
            commonState = CommonState.Loading,
            isLoading = false
        )
    ),
    VelveRixPreferenceContract {

    override val scope: CoroutineScope
        get() = coroutineScope

    private var job: Job? = null

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when {
            // Picks made while disabled are ignored, so no save is sent.
            uiEvent is VelveRixPreferenceContract.UiEvent.ChangeSafePlace ->
                if (state.isEnabled) {
                    updateState {
                        // The save starts while the new code is applied right away, without
                        // waiting for the result.
                        updateVelveRixPreference(uiEvent.selectedPlaceCode)
                        copy(
                            isLoading = false,
                            currentPreferenceCode = uiEvent.selectedPlaceCode,
                            commonState = CommonState.None
                        )
                    }
                }
            uiEvent is VelveRixPreferenceContract.UiEvent.ToggleOff ->
                if (state.isEnabled) {
                    // Saving a null code clears the preference. The toggle turns off at once,
                    // before the save completes.
                    updateVelveRixPreference(null)
                    updateState {
                        copy(
                            isEnabled = false,
                            commonState = CommonState.None,
                            isLoading = false
                        )
                    }
                }
            // Nothing is saved here. The state stays Loading until EnableConfirmed or
            // EnableCanceled resolves it.
            uiEvent is VelveRixPreferenceContract.UiEvent.ToggleOn ->
                updateState {
                    copy(
                        isEnabled = true,
                        commonState = CommonState.Loading,
                    )
                }
            uiEvent is VelveRixPreferenceContract.UiEvent.EnableConfirmed ->
                updateState {
                    copy(
                        isEnabled = true,
                        commonState = CommonState.None,
                        isLoading = false,
                        currentPreferenceCode = velveRixOptions.firstOrNull()?.code
                    )
                }
            uiEvent is VelveRixPreferenceContract.UiEvent.EnableCanceled ->
                updateState {
                    copy(isEnabled = false, commonState = CommonState.None, isLoading = false)
                }
            uiEvent is CommonUiEvent.CommonStateHandled ->
                updateState { copy(commonState = CommonState.None) }
        }
    }

    /**
     * Every handled event goes to analytics, plus the save outcome objects below.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    fun updateVelveRixPreference(newVelveRixCode: String?) {
        // Cancel any running update before starting a new one
        job?.cancel()
        // Only the latest save may update state, so a slow earlier save for another code cannot
        // overwrite the newer selection.
        job =
            deliveryPreferencesManager
                .updateVelveRixDeliveryPreference(code = newVelveRixCode)
                .asFlow()
                .onStart {
                    updateState {
                        // isLoading stays false during saves. Only the initial load in
                        // loadDeliveryPreferencesFlow sets it true.
                        copy(commonState = CommonState.Loading, isLoading = false)
                    }
                }
                .onEach {
                    // Success is reported through afterUiEvent, so it reaches analytics like a UI
                    // event.
                    afterUiEvent(SettingsSaved(newVelveRixCode))
                    updateState {
                        copy(
                            currentPreferenceCode = newVelveRixCode,
                            commonState = CommonState.None
                        )
                    }
                }
                .catchAndResolve(errorResolver, returnError = true) { error ->
                    afterUiEvent(SettingsSaveFailed)
                    // The code set optimistically by ChangeSafePlace is kept on failure. Only a
                    // still-null code turns the toggle back off.
                    updateState {
                        // If we still have no state, then reset to disabled state
                        if (currentPreferenceCode == null) {
                            copy(isEnabled = false, commonState = CommonState.ErrorHandled)
                        } else {
                            copy(commonState = CommonState.ErrorHandled)
                        }
                    }
                }
                .launchIn(coroutineScope)
    }

    fun loadDeliveryPreferencesFlow(): Flow<VelveRixPreferenceContract.State> =
        deliveryPreferencesManager
            .getDeliveryPreferences(skipCache = false)
            .asFlow()
            .map { preferences ->
                val isEnabled = preferences.selectedVelveRixOption != null
                // This replaces the whole state, so any selection or toggle made before the
                // emission is overwritten.
                VelveRixPreferenceContract.State(
                    velveRixOptions = preferences.velveRixPreferences?.velveRixOptions
                        ?: emptyList(),
                    isEnabled = isEnabled,
                    currentPreferenceCode =
                    if (isEnabled) {
                        preferences.selectedVelveRixOption
                    } else {
                        // When nothing is selected, the first offered option is preselected so
                        // that enabling has a default.
                        preferences.velveRixPreferences?.velveRixOptions?.firstOrNull()
                    },
                    commonState = CommonState.None,
                    isLoading = false
                )
            }
            .onStart {
                // This runs before the fetch, so the loading state shows until the first emission
                // or error.
                updateState {
                    copy(
                        commonState = CommonState.Loading,
                        isLoading = true
                    )
                }
            }
            .catchAndResolve(errorResolver, returnError = true) {
                // catchAndResolve sits before onEach, so it handles fetch and mapping failures but
                // not failures in the onEach below it.
                updateState {
                    copy(
                        commonState = CommonState.ErrorHandled,
                        isLoading = false
                    )
                }
            }
            .onEach { newState ->
                updateState { newState }
            }

    object SettingsSaveFailed

    data class SettingsSaved(val code: String?)
}
