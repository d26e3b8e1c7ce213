/*
 * Holds the delivery preference LiveData and the manager that the settings fragment uses. It also
 * builds a VelveRixSettingsUiContainer from the injected analytics manager, preferences manager
 * and error resolver, with viewModelScope as its external scope. On creation it starts the
 * container's preference-loading flow and subscribes the container to UI events.
 */
package au.com.zenroto.android.feature.deliverypreferences

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixPreferenceAnalyticsManager
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixSettingsUiContainer
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

class DeliveryPreferenceSettingsViewModel : BaseViewModel() {

    @Inject
    lateinit var analyticsManager: VelveRixPreferenceAnalyticsManager

    @Inject
    lateinit var deliveryPreference: StateLiveData<DeliveryPreference>

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    lateinit var errorResolver: ErrorToStateResolver

    val uiContainer = VelveRixSettingsUiContainer(
        deliveryPreferencesManager = deliveryPreferencesManager,
        analyticsManager = analyticsManager,
        errorResolver = errorResolver,
        externalScope = viewModelScope
    )

    /**
     * Because init is declared after uiContainer, the container already exists here. launchIn ties
     * the loading flow to viewModelScope, so the flow is cancelled when the view model is cleared.
     */
    init {
        uiContainer.loadDeliveryPreferences().launchIn(viewModelScope)
        uiContainer.subscribeToUiEvents()
    }
}
