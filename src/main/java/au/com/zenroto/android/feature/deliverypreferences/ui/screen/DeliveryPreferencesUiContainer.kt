/*
 * Keeps the state of the delivery preferences screen, which starts as Loading with no selected
 * option. Each OnResume event reloads preferences from the manager, turning the Rx source into a
 * Flow and launching it in the injected scope. The state goes to Loading when that flow starts. An
 * error is mapped by the resolver into an Error common state. A value stores its selected option
 * and sets the common state to None. CommonStateHandled also resets the common state to None, and
 * afterUiEvent passes every event it receives to analytics tracking.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferencesAnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

/**
 * [UiContainer] for the Delivery Preferences screen.
 */
class DeliveryPreferencesUiContainer(
    private val deliveryPreferencesManager: DeliveryPreferencesManager,
    private val analyticsManager: DeliveryPreferencesAnalyticsManager,
    private val errorResolver: ErrorToStateResolver,
    private val coroutineScope: CoroutineScope
) : UiContainer<BaseUiEvent, DeliveryPreferencesContract.State>(
    DeliveryPreferencesContract.State(null, CommonState.Loading),
), DeliveryPreferencesContract {

    /**
     * Returns the scope passed to the constructor, which is also the scope the reload flow is
     * launched in.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override fun afterUiEvent(event: Any) {
        analyticsManager.trackUiEvent(event)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is LifecycleUiEvent.OnResume -> {
                // Each OnResume starts a separate collection in coroutineScope, so a new load,
                // with its own Loading state, begins every time the screen resumes.
                deliveryPreferencesManager
                    .getDeliveryPreferences(false)
                    .asFlow()
                    .onStart { updateState { copy(commonState = CommonState.Loading) } }
                    .catchAndResolve(errorResolver, true, onError = { _, errorState ->
                        updateState { copy(commonState = CommonState.Error(errorState)) }
                    })
                    .onEach { items ->
                        updateState {
                            // The value is cast to DeliveryPreference, so a value of any other
                            // type throws ClassCastException inside the flow.
                            copy(
                                selectedOption = (items as DeliveryPreference).selectedVelveRixOption,
                                commonState = CommonState.None,
                            )
                        }
                    }.launchIn(coroutineScope)
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Clears the common state once the UI reports that it has dealt with an Error or
                // Loading state; the selected option is kept.
                updateState { copy(commonState = CommonState.None) }
            }
        }
    }
}
