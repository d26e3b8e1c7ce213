package au.com.zenroto.android.feature.atl.image.ui.screen

import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageAnalyticsManager
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract.State
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract.UiEvent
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

@InjectConstructor
internal class VelveRixImageUiContainer(
    private val analyticsManager: VelveRixImageAnalyticsManager,
    private val deliveryImageManager: DeliveryImageManager,
    private val viewModelScope: CoroutineScope
) : UiContainer<Any, State>(
    State(CommonState.Loading)
),
    UnidirectionalContract {

    override fun getScope() = viewModelScope

    /**
     * Every UI event is tracked, including ones handleUiEvent ignores.
     */
    override fun afterUiEvent(uiEvent: Any) {
        analyticsManager.trackUiEvent(uiEvent)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is UiEvent.NavigationHandled -> updateState {
                // Clearing navigation once handled stops the same destination from being sent
                // again on the next state emission.
                it.copy(navigation = null)
            }

            is UiEvent.MissingItemClicked -> updateState {
                it.copy(navigation = VelveRixImageContract.Navigation.MissingItem)
            }

            is CommonUiEvent.CommonStateHandled -> {
                updateState {
                    // Clearing the common state removes the shown error so it is not shown again.
                    it.copy(commonState = null)
                }
            }
        }
    }

    fun init(
        itemId: String?,
        receiptNumber: String?,
        atlTag: String?,
        velveRixDeliveryImageCache: MutableStateFlow<DeliveryImage?>,
    ) {
        // The page view is tracked before the fetch, so it is recorded even when loading the image
        // fails.
        analyticsManager.trackPageUserViewed(
            pageTitle = atlTag,
            itemId = itemId
        )
        // Each call to init starts a new fetch in the view-model scope; earlier ones are not
        // cancelled here.
        viewModelScope.launch {
            flow {
                emit(deliveryImageManager.getDeliveryImage(itemId, "velveRix"))
            }
                .onStart { updateState { it.copy(isLoading = true) } }
                .catch { exception ->
                    when (exception) {
                        is DeliveryImageManager.RestrictedException -> {
                            // Restricted access has its own analytics event and passes a null
                            // primary text, unlike the other error branches.
                            analyticsManager.trackAccessRestricted(
                                itemId = itemId
                            )

                            updateState { s ->
                                s.copy(
                                    commonState = CommonState.ShowError(
                                        ErrorState.AlertErrorBlocking(
                                            text = null,
                                            text2Res = R.string.atl_image_restricted_error_dialog_body,
                                        )
                                    ),
                                )
                            }
                        }

                        is DeliveryImageManager.NotFoundException -> {
                            analyticsManager.trackImageNotFound(
                                itemId = itemId
                            )

                            updateState { s ->
                                s.copy(
                                    commonState = CommonState.ShowError(
                                        ErrorState.AlertErrorBlocking(
                                            text = R.string.atl_image_not_found_error_dialog_body,
                                            text2Res = R.string.atl_image_loading_error_dialog_body
                                        )
                                    ),
                                )
                            }
                        }

                        else -> {
                            updateState { s ->
                                s.copy(
                                    commonState = CommonState.ShowError(
                                        ErrorState.AlertErrorBlocking(
                                            text = R.string.atl_image_not_found_error_dialog_body,
                                            text2Res = R.string.atl_image_loading_error_dialog_body
                                        )
                                    ),
                                )
                            }
                        }
                    }
                }
                .collect {
                    // The cache is written only on success and before the state update, so an
                    // error leaves the earlier cached image in place.
                    velveRixDeliveryImageCache.value = it
                    // Receipt, item id and tag enter the state only here, so after a failed fetch
                    // they keep their initial values.
                    updateState { s ->
                        s.copy(
                            isLoading = false,
                            velveRix = s.velveRix.copy(velveRixImage = it),
                            receipt = receiptNumber,
                            itemId = itemId,
                            atlTag = atlTag
                        )
                    }
                }
        }
    }
}
