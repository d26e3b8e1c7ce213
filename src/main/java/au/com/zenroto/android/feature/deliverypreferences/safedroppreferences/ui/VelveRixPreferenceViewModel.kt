/*
 * Hosts a VelveRixPreferenceUiContainer for the life of this ViewModel: the injected preferences
 * manager, analytics tracker and error resolver are handed to it, and init starts its preferences
 * load and its UI event subscription.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

internal class VelveRixPreferenceViewModel : BaseViewModel() {

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    lateinit var analyticsManager: VelveRixPreferenceAnalyticsManager

    @Inject
    lateinit var deliveryPreference: StateLiveData<DeliveryPreference>

    @Inject
    lateinit var errorResolver: ErrorToStateResolver

    /**
     * Sharing viewModelScope means the container's coroutines are cancelled when the ViewModel is
     * cleared.
     */
    val uiContainer = VelveRixPreferenceUiContainer(deliveryPreferencesManager, analyticsManager, errorResolver, viewModelScope)

    init {
        // The preferences load is launched before the container handles events. It ends when
        // viewModelScope is cancelled.
        uiContainer.loadDeliveryPreferencesFlow().launchIn(viewModelScope)
        // Called once from init, so each ViewModel subscribes to UI events a single time.
        uiContainer.subscribeToUiEvents()
    }
}
