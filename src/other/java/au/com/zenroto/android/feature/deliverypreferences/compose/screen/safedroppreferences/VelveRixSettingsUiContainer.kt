/*
 * Runs the safe-drop settings screen as a container of UI state: it loads delivery preferences
 * into State, turns UI events into state changes and saves, and sends analytics.
 * loadDeliveryPreferences returns a cold Flow that does nothing until a caller collects it. Each
 * emission of that flow replaces the whole state. Every save goes through
 * updateVelveRixPreference, which cancels the previous save job before starting a new one. The
 * preferred flag on each option records the last saved choice, and the rollback after a failed
 * save relies on it.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.LeprechaunState
import au.com.zenroto.android.feature.base.compose.LeprechaunType
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixSettingsContract.State
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixSettingsContract.UiEvent
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

/**
 * The screen starts with an empty option list and a Loading common state until the first load
 * emits.
 */
class VelveRixSettingsUiContainer(
    private val deliveryPreferencesManager: DeliveryPreferencesManager,
    private val analyticsManager: VelveRixPreferenceAnalyticsManager,
    private val errorResolver: ErrorToStateResolver,
    override val viewModelScope: CoroutineScope
) : UiContainer<Any, State>(State(emptyList(), false, null, CommonState.Loading, false)), VelveRixSettingsContract {
    /**
     * A private marker that only the save-failure path passes into onEventReceived.
     */
    private object SettingsSaveFailed

    /**
     * A null code means the preference was switched off, and onEventReceived sends no page
     * tracking for it.
     */
    private data class SettingsSaved(val code: String?)

    /**
     * Holds the save job currently running. Only the most recent call to updateVelveRixPreference
     * keeps collecting its result.
     */
    private var updateJob: Job? = null

    /**
     * Because each mapped State replaces the whole state, a reload also hides the dialog and
     * clears commonState.
     */
    fun loadDeliveryPreferences(): Flow<State> =
        deliveryPreferencesManager.loadDeliveryPreferences(false).asFlow()
            .map { preference ->
                val isEnabled = preference.selectedVelveRixOption != null
                val options = preference.velveRixPreferences?.velveRixOptions
                State(
                    options = options ?: emptyList(),
                    isEnabled = isEnabled,
                    // Without a saved choice the first option is preselected
                    selected = if (isEnabled) {
                        preference.selectedVelveRixOption
                    } else {
                        // For example, with nothing saved and options [A, B], A is preselected
                        // while isEnabled stays false. If the options are null, the list is empty
                        // and selected is null.
                        options?.firstOrNull()
                    },
                    commonState = CommonState.None,
                    confirmationDialogShowing = false
                )
            }
            .onStart {
                // Loading is set before the upstream request is subscribed.
                reduceState {
                    copy(commonState = CommonState.Loading)
                }
            }
            .catch {
                // The catch only sees failures from the request and the map step, because onEach
                // sits below it. After an error the flow completes without emitting a State.
                val errorState = errorResolver.resolveErrorState(
                    ErrorToStateResolver.ErrorWrapper(
                        throwable = it,
                        type = APConstants.ZenroToAPIType.REQ_GET_DELIVERY_PREFS,
                        tracking = true
                    )
                )
                reduceState {
                    copy(
                        commonState = CommonState.Error(errorState)
                    )
                }
            }
            .onEach { newState ->
                reduceState { newState }
            }

    override fun onEventReceived(event: Any) {
        // Every event first goes to the analytics manager's onEvent, and the when below then adds
        // the page, state or action tracking.
        analyticsManager.onEvent(event)
        when (event) {
            is SettingsSaved -> {
                val code = event.code
                if (code != null) {
                    val extra: MutableMap<String, String> = HashMap()
                    val context = analyticsManager.context
                    // The extra data is keyed by a localized string resource, with the saved
                    // location code as its value.
                    extra[context.getString(R.string.analytics_track_safe_drop_location)] = code
                    analyticsManager.analytics.trackPageWithData(
                        context.getString(R.string.analytics_delivery_preferences_safe_drop),
                        extra,
                        R.string.analytics_alert,
                        R.string.analytics_delivery_preferences_set_gdp,
                        R.string.analytics_success
                    )
                }
            }

            is SettingsSaveFailed -> {
                analyticsManager.analytics.trackState(
                    R.string.analytics_alert,
                    R.string.analytics_delivery_preferences_set_gdp,
                    R.string.analytics_fail
                )
            }

            is UiEvent.MoreClicked -> {
                analyticsManager.analytics.trackAction(
                    R.string.analytics_link,
                    R.string.analytics_learn_more
                )
            }
        }
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is UiEvent.ChangeSafePlace -> {
                // Changes are ignored while the preference is disabled.
                if (stateFlow.value.isEnabled) {
                    reduceState {
                        // The save starts inside the reducer, only when the code differs. For
                        // example, if B is selected and B is tapped, nothing is saved. A code that
                        // is not in options makes selected null.
                        if (selected?.code != uiEvent.safePlaceCode) {
                            updateVelveRixPreference(uiEvent.safePlaceCode)
                        }
                        copy(
                            selected = options.find { option -> option.code == uiEvent.safePlaceCode }
                        )
                    }
                }
            }

            is UiEvent.ToggleOff -> {
                if (stateFlow.value.isEnabled) {
                    // Saving null switches the preference off, and this request starts before the
                    // state update below.
                    updateVelveRixPreference(null)
                    reduceState {
                        copy(
                            isEnabled = false,
                            selected = null
                        )
                    }
                }

            }

            is UiEvent.ToggleOn -> {
                // This only shows the confirmation dialog. Enabling waits for EnableConfirmed.
                reduceState {
                    copy(confirmationDialogShowing = true)
                }
            }

            is UiEvent.EnableConfirmed -> {
                reduceState {
                    copy(
                        isEnabled = true,
                        selected = options.firstOrNull(),
                        confirmationDialogShowing = false
                    ).also {
                        // The code sent is the first option's. With no options it is null, the
                        // same request that ToggleOff sends, even though isEnabled becomes true.
                        updateVelveRixPreference(it.options.firstOrNull()?.code)
                    }
                }
            }

            is UiEvent.EnableCanceled -> {
                // No save is made here because ToggleOn saved nothing.
                reduceState {
                    copy(
                        isEnabled = false,
                        selected = null,
                        confirmationDialogShowing = false
                    )
                }
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Clears the error or success message once the UI has handled it.
                reduceState {
                    copy(commonState = CommonState.None)
                }
            }
        }
    }

    private fun updateVelveRixPreference(code: String?) {
        // Cancelling stops the old job from collecting, so its late result cannot change the
        // state.
        updateJob?.cancel()
        updateJob = deliveryPreferencesManager.updateVelveRixDeliveryPreference(code).asFlow()
            .onStart {
                reduceState {
                    copy(commonState = CommonState.Loading)
                }
            }
            .onEach {
                // Analytics run before the state update.
                onEventReceived(SettingsSaved(code))
                reduceState {
                    copy(
                        options = options.map { option ->
                            option.copy(preferred = option.code == code)
                        },
                        commonState = CommonState.Leprechaun(
                            LeprechaunState(
                                type = LeprechaunType.Success,
                                text = R.string.gdp_safe_drop_saved
                            )
                        )
                    )
                }
            }
            .catch {
                // Tracks the failure before the error state is resolved.
                onEventReceived(SettingsSaveFailed)
                val errorState = errorResolver.resolveErrorState(
                    ErrorToStateResolver.ErrorWrapper(
                        throwable = it,
                        type = APConstants.ZenroToAPIType.REQ_SAVE_DELIVERY_PREF,
                        tracking = true
                    )
                )
                // Roll the selection back to the last saved option
                reduceState {
                    // If the failed save came while enabled (a change or a first enable), the
                    // selection returns to the preferred option. With none preferred, as after a
                    // failed first enable, the preference goes back to disabled.
                    return@reduceState if (isEnabled) {
                        val preferred = options.find { option -> option.preferred }
                            ?: return@reduceState copy(
                                isEnabled = false,
                                selected = null,
                                commonState = CommonState.Error(errorState)
                            )
                        copy(
                            selected = preferred,
                            commonState = CommonState.Error(errorState)
                        )
                    } else {
                        // This branch means turning off failed, so the preference is re-enabled.
                        // If no option is preferred, selected is null while isEnabled is true.
                        val preferred = options.find { option -> option.preferred }
                        copy(
                            isEnabled = true,
                            selected = preferred,
                            commonState = CommonState.Error(errorState)
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
