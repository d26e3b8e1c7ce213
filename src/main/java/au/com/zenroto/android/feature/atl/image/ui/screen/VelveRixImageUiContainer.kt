/*
 * Holds the screen state for one delivery image and loads that image when init is called. init
 * stores the article, dpid and source track in the state. It then runs a one-shot flow in the
 * supplied scope that fetches the image and shows loading while the flow starts. On success the
 * image goes both to the caller's imageSource and into the state; on failure it becomes a blocking
 * error alert. UI events only toggle navigation and error flags, and afterUiEvent forwards each
 * event it receives to the analytics manager.
 */
package au.com.zenroto.android.feature.atl.image.ui.screen

import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageAnalyticsManager
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract.State
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract.UiEvent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

/**
 * The state starts in CommonState.Loading, so it reads as loading even before init runs.
 */
@InjectConstructor
internal class VelveRixImageUiContainer(
    val analyticsManager: VelveRixImageAnalyticsManager,
    private val deliveryImageManager: DeliveryImageManager,
    private val viewModelScope: CoroutineScope
) : UiContainer<BaseUiEvent, State>(
    State(CommonState.Loading)
) {

    /**
     * Returns the injected scope, which is also the scope init launches the image load in.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override fun afterUiEvent(uiEvent: Any) {
        analyticsManager.trackUiEvent(uiEvent)
    }

    /**
     * The when has no else branch, so any event other than these three leaves the state unchanged.
     */
    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            // Clearing navigation once handled stops the same destination from being opened
            // again on the next state emission.
            is UiEvent.NavigationHandled -> updateState { copy(isClosed = false, isHelpWebViewOpen = false) }

            is UiEvent.MissingItemClicked -> updateState { copy(isHelpWebViewOpen = true) }

            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }
        }
    }

    fun init(
        articleId: String,
        dpid: String,
        sourceTrack: String,
        imageSource: MutableStateFlow<DeliveryImage?>,
    ) {
        // The page view is tracked before the load starts, with sourceTrack used as the page
        // title.
        analyticsManager.trackPageUserViewed(pageTitle = sourceTrack, itemId = articleId)
        updateState { copy(articleId = articleId, dpid = dpid, sourceTrack = sourceTrack) }
        viewModelScope.launch {
            flow {
                // The fetch runs inside flow so that an exception thrown by getDeliveryImage
                // reaches catch below instead of escaping the launched coroutine.
                emit(deliveryImageManager.getDeliveryImage(articleId, "velveRix"))
            }
                .onStart { updateState { copy(commonState = CommonState.Loading) } }
                .catch { exception ->
                    val error = when (exception) {
                        // Restricted access passes no title, unlike the other error branches.
                        is DeliveryImageManager.RestrictedException -> {
                            // Only restricted and not-found failures report an image error to
                            // analytics; any other exception shows the generic alert without
                            // tracking.
                            analyticsManager.trackImageError(itemId = articleId)
                            ErrorState.AlertErrorBlocking(
                                title = null,
                                message = R.string.atl_image_restricted_error_dialog_body,
                            )
                        }

                        is DeliveryImageManager.NotFoundException -> {
                            analyticsManager.trackImageError(itemId = articleId)
                            ErrorState.AlertErrorBlocking(
                                title = R.string.atl_image_not_found_error_dialog_body,
                                message = R.string.atl_image_loading_error_dialog_body
                            )
                        }

                        else -> ErrorState.AlertErrorBlocking(
                            title = R.string.atl_image_not_found_error_dialog_body,
                            message = R.string.atl_image_loading_error_dialog_body
                        )
                    }
                    // Every failure ends in an Error common state; CommonStateHandled later resets
                    // it to None.
                    updateState { copy(commonState = CommonState.Error(error)) }
                }
                .collect {
                    // The caller's imageSource gets the whole DeliveryImage, while the state keeps
                    // only its url and creation time, with hasData marking that a load succeeded.
                    imageSource.value = it
                    updateState {
                        copy(
                            commonState = CommonState.None,
                            imageUrl = it.url,
                            timestamp = it.createdDateTime,
                            hasData = true
                        )
                    }
                }
        }
    }
}
