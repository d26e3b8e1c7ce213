/*
 * Feeds the attempted-delivery photo screen: each non-null DeliveryImage placed in
 * deliveryImageFlow is copied, with the article id, into photoViewContainer's state. The top bar
 * is set to cancel-only at construction, and init must be called with the article id for images to
 * reach the photo view.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageUiContainer
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AttemptedDeliveryImageViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @Inject lateinit var screenUiContainer: AttemptedDeliveryImageUiContainer
    lateinit var photoViewContainer: PhotoViewContainer
    @Inject lateinit var topAppBarContainer: TopAppBarUiContainer
    @Inject lateinit var application: Application
    @Inject lateinit var dateUtil: DateUtil
    /**
     * Starts as null, which the collector skips.
     */
    val deliveryImageFlow = MutableStateFlow<DeliveryImage?>(null)

    init {
        // No back arrow; the bar only offers to cancel.
        topAppBarContainer.updateState { copy(hasBackButton = false, canCancel = true) }
        topAppBarContainer.subscribeToUiEvents()
    }

    /**
     * Each call launches another collector in viewModelScope; as a StateFlow, the current value is
     * delivered to it first.
     */
    fun init(articleId: String) {
        viewModelScope.launch {
            // Shows every non-null image emitted into the flow
            deliveryImageFlow.collect { image ->
                if (image != null) {
                    photoViewContainer.updateState {
                        copy(url = image.url, timeStamp = image.createdDateTime, articleId = articleId, isInitialised = true)
                    }
                }
            }
        }
    }
}
