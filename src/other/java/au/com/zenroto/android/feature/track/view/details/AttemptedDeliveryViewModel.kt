/*
 * Backs the attempted delivery screen with one UI container built from the injected context, date
 * utility and location search manager. The container's event flow is relayed into an EventLiveData
 * for observers of this view model.
 */
package au.com.zenroto.android.feature.track.view.details

import android.app.Application
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.track.view.compose.AttemptedDeliveryUiContainer
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AttemptedDeliveryViewModel : BaseViewModel() {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    val uiContainer: AttemptedDeliveryUiContainer
    val uiEvents = EventLiveData<BaseUiEvent>()

    init {
        // Built once per view model and given viewModelScope, so the container's coroutines are
        // cancelled when the view model is cleared.
        uiContainer = AttemptedDeliveryUiContainer(
            viewModelScope = viewModelScope,
            locationSearchManager = locationSearchManager,
            dateUtil = dateUtil,
            context = context
        )

        // Forward the container's UI events to observers of this view model
        viewModelScope.launch {
            // Each emitted event replaces the live data's value. Collection runs on
            // viewModelScope's main dispatcher and stops once that scope is cancelled.
            uiContainer.uiEvents.onEach {
                uiEvents.value = it
            }.collect()
        }
    }
}
