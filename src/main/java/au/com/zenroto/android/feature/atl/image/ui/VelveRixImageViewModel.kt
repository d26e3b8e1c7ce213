/*
 * Holds a nullable delivery image in a state flow and, once init is called with an article id,
 * copies the URL and creation time of each non-null image into the photo view container's state
 * and marks it initialised. The top app bar container is configured and subscribed to its events
 * when the view model is built. Collection runs in viewModelScope, so it ends when the view model
 * is cleared.
 */
package au.com.zenroto.android.feature.atl.image.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageUiContainer
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class VelveRixImageViewModel constructor(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    lateinit var photoViewContainer: PhotoViewContainer

    @Inject
    lateinit var screenUiContainer: VelveRixImageUiContainer

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Starts as null, and init's collector skips null values, so the photo view keeps its last
     * state until a non-null image arrives.
     */
    val deliveryImage = MutableStateFlow<DeliveryImage?>(null)

    init {
        // The bar hides the navigation icon but still allows cancel.
        topAppBarContainer.updateState { copy(hasBackButton = false, canCancel = true) }
        topAppBarContainer.subscribeToUiEvents()
    }

    // Pushes every loaded delivery image into the photo viewer.
    fun init(articleId: String) {
        viewModelScope.launch {
            // collect does not return while the scope is active, so each call to init launches
            // another collector.
            deliveryImage.collect { deliveryImage ->
                deliveryImage?.let { image ->
                    val container = photoViewContainer
                    val url = image.url
                    val createdDateTime = image.createdDateTime
                    container.updateState {
                        copy(
                            url = url,
                            timeStamp = createdDateTime,
                            articleId = articleId,
                            isInitialised = true
                        )
                    }
                }
            }
        }
    }
}
