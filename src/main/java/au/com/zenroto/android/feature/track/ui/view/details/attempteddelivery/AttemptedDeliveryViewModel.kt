/*
 * Holds the injected attempted-delivery card container that the fragment renders and observes, and
 * subscribes that container to UI events when the view model is created.
 */
package au.com.zenroto.android.feature.track.ui.view.details.attempteddelivery

import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import javax.inject.Inject

class AttemptedDeliveryViewModel : BaseViewModel() {
    @Inject
    lateinit var attemptedDeliveryUiContract: AttemptedDeliveryCardUiContainer

    init {
        val eLiveData = EventLiveData<Boolean>()
        attemptedDeliveryUiContract.subscribeToUiEvents()
    }
}
