package au.com.zenroto.android.feature.attempteddelivery.image.ui.screen

import android.app.Application
import au.com.zenroto.android.feature.attempteddelivery.R
import au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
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
 * Loads one attempted-delivery image, starting in Loading, and turns the outcome into screen
 * state, analytics and a shared image cache.
 */
@InjectConstructor
class AttemptedDeliveryImageUiContainer(
    val analyticsManager: AttemptedDeliveryImageAnalyticsManager,
    val deliveryImageManager: DeliveryImageManager,
    val viewModelScope: CoroutineScope,
    val context: Application,
) : UiContainer<Any, AttemptedDeliveryImageContract.State>(
    initialState = AttemptedDeliveryImageContract.State(commonState = CommonState.Loading),
), UnidirectionalContract {

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Every UI event is tracked only after it has been handled.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }
            is AttemptedDeliveryImageContract.UiEvent.CloseClicked -> updateState { copy(exitScreen = true) }
            is AttemptedDeliveryImageContract.UiEvent.LearnMoreClicked -> updateState { copy(openLearnMore = true) }
            is AttemptedDeliveryImageContract.UiEvent.NavigationHandled -> updateState { copy(exitScreen = false, openLearnMore = false) }
        }
    }

    fun init(deliveryImageId: String?, deliveryImageUrl: String?, correlationId: String?, attemptedDeliveryDeliveryImageCache: MutableStateFlow<DeliveryImage?>) {
        // Id and url go into state before the fetch starts, because the error branches read
        // articleId from state for analytics. A null id is stored as an empty string.
        updateState { copy(articleId = deliveryImageId.orEmpty(), url = deliveryImageUrl) }

        viewModelScope.launch {
            // The single suspend call is wrapped in a flow so that onStart and catch apply to it.
            // Loading is set just before the request runs.
            flow {
                emit(
                    deliveryImageManager.getDeliveryImage(
                        deliveryImageId,
                        "attemptedDelivery"
                    )
                )
            }
                .onStart { updateState { copy(commonState = CommonState.Loading) } }
                .catch {
                    // A failed fetch empties the shared cache so that it never keeps an image from
                    // an earlier load for this screen.
                    attemptedDeliveryDeliveryImageCache.value = null
                    // NotFound and all other errors show the same alert text but are tracked under
                    // different analytics events.
                    when (it) {
                        is DeliveryImageManager.RestrictedException -> {
                            analyticsManager.trackRestrictedAlert(state.value.articleId)
                            updateState {
                                copy(
                                    errorState = ErrorState.AlertErrorBlocking(
                                        title = null,
                                        description = R.string.rox_announcement_restricted,
                                    ),
                                )
                            }
                        }

                        is DeliveryImageManager.NotOwnerException -> {
                            analyticsManager.trackNotOwnerAlert(state.value.articleId)
                            updateState {
                                copy(
                                    errorState = ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_permissions_if_you_continue_headline,
                                        description = R.string.rox_permissions_if_you_continue,
                                    ),
                                )
                            }
                        }
                        is DeliveryImageManager.NotFoundException -> {
                            analyticsManager.trackNotFoundAlert(state.value.articleId)
                            updateState {
                                copy(
                                    errorState = ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_image_not_found_msg,
                                        description = R.string.rox_image_not_found_msg_body,
                                    ),
                                )
                            }
                        }

                        else -> {
                            analyticsManager.trackApiAlert(state.value.articleId)
                            updateState {
                                copy(
                                    errorState = ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_image_not_found_msg,
                                        description = R.string.rox_image_not_found_msg_body,
                                    ),
                                )
                            }
                        }
                    }
                }
                .collect { image ->
                    analyticsManager.setImageId(deliveryImageUrl)
                    analyticsManager.trackImageDisplayed()
                    // The cache is written before state leaves Loading, so any reader of the cache
                    // sees the image by the time the screen shows it.
                    attemptedDeliveryDeliveryImageCache.value = image
                    updateState {
                        copy(
                            commonState = CommonState.None,
                            articleId = deliveryImageId.orEmpty(),
                            url = deliveryImageUrl,
                            correlationId = correlationId,
                        )
                    }
                }
        }
    }
}
