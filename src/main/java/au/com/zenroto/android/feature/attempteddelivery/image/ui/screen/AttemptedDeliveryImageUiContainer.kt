/*
 * Runs the attempted-delivery image screen: it holds the screen state, turns UI events into state
 * changes, and loads one delivery image into a flow that the caller supplies. Each event passes
 * through handleUiEvent, and afterUiEvent forwards it to analytics. loadDeliveryImage first stores
 * the article id in state. It then fetches on viewModelScope, showing Loading at the start, a
 * blocking alert on failure, or the postie card on success. The close and learn-more flags stay
 * set until NavigationHandled clears both.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui.screen

import android.app.Application
import au.com.zenroto.android.feature.attempteddelivery.R
import au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

/**
 * State starts as Loading, so the screen shows loading even before loadDeliveryImage is called.
 */
@InjectConstructor
class AttemptedDeliveryImageUiContainer(
    val analyticsManager: AttemptedDeliveryImageAnalyticsManager,
    val deliveryImageManager: DeliveryImageManager,
    val viewModelScope: CoroutineScope,
    val context: Application,
) : UiContainer<BaseUiEvent, AttemptedDeliveryImageContract.State>(
    AttemptedDeliveryImageContract.State(commonState = CommonState.Loading),
) {

    /**
     * The base class gets the injected viewModelScope here, the same scope that loadDeliveryImage
     * launches on.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Every event reaches analytics unchanged, whatever its type, because the parameter is typed
     * Any.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        // As a statement, this when ignores any BaseUiEvent not listed here and leaves state
        // unchanged.
        when (uiEvent) {
            // A handled error alert closes the screen, which has nothing else to show.
            is CommonUiEvent.CommonStateHandled -> updateState {
                // For example, Error becomes None with isClosed true, while None or Loading
                // becomes None and nothing closes.
                if (commonState is CommonState.Error) copy(commonState = CommonState.None, isClosed = true)
                else copy(commonState = CommonState.None)
            }
            is AttemptedDeliveryImageContract.UiEvent.CloseClicked -> updateState { copy(isClosed = true) }
            is AttemptedDeliveryImageContract.UiEvent.LearnMoreClicked -> updateState { copy(isShowingLearnMore = true) }
            is AttemptedDeliveryImageContract.UiEvent.NavigationHandled -> updateState { copy(isClosed = false, isShowingLearnMore = false) }
        }
    }

    /**
     * The caller owns flow: it receives the image on success and null on failure. milestone only
     * picks the postie card tint, and sourceTrack is stored only on success. Each call starts its
     * own independent fetch.
     */
    fun loadDeliveryImage(articleId: String, sourceTrack: String, milestone: String, flow: MutableStateFlow<DeliveryImage?>) {
        // The id goes into state before the fetch starts, because the error branches read
        // articleId from state for analytics.
        updateState { copy(articleId = articleId) }

        viewModelScope.launch {
            // Wrapping the single suspending call in a flow lets onStart and catch apply to it.
            // getDeliveryImage runs once, when collect starts, with the fixed kind
            // "attemptedDelivery".
            flow {
                emit(
                    deliveryImageManager.getDeliveryImage(
                        articleId,
                        "attemptedDelivery"
                    )
                )
            }
                .onStart { updateState { copy(commonState = CommonState.Loading) } }
                .catch {
                    // Clearing the caller's image means no earlier image stays visible behind the
                    // alert. catch only sees upstream failures, so an exception thrown inside
                    // collect is not handled here.
                    flow.value = null
                    // NotFound and all other errors show the same alert text.
                    analyticsManager.trackImageError(stateFlow.value.articleId)
                    // Restricted gets a message with no title, NotOwner gets the permissions text,
                    // and every other failure gets the not-found text.
                    when (it) {
                        is DeliveryImageManager.RestrictedException -> {
                            updateState {
                                copy(
                                    commonState = CommonState.Error(ErrorState.AlertErrorBlocking(
                                        title = null,
                                        message = R.string.rox_announcement_restricted,
                                    )),
                                )
                            }
                        }

                        is DeliveryImageManager.NotOwnerException -> {
                            updateState {
                                copy(
                                    commonState = CommonState.Error(ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_permissions_if_you_continue_headline,
                                        message = R.string.rox_permissions_if_you_continue,
                                    )),
                                )
                            }
                        }
                        is DeliveryImageManager.NotFoundException -> {
                            updateState {
                                copy(
                                    commonState = CommonState.Error(ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_image_not_found_msg,
                                        message = R.string.rox_image_not_found_msg_body,
                                    )),
                                )
                            }
                        }

                        else -> {
                            updateState {
                                copy(
                                    commonState = CommonState.Error(ErrorState.AlertErrorBlocking(
                                        title = R.string.rox_image_not_found_msg,
                                        message = R.string.rox_image_not_found_msg_body,
                                    )),
                                )
                            }
                        }
                    }
                }
                .collect { image ->
                    analyticsManager.setImageId(image.url)
                    // The image id is set from the url first, so the displayed event that follows
                    // carries it.
                    analyticsManager.trackImageDisplayed()
                    // The image is published before state changes, so it is already present when
                    // hasData turns true.
                    flow.value = image
                    // Success clears Loading and sets hasData. The postieCard copy keeps its other
                    // fields but forces a null title, the awaiting-delivery description, the
                    // milestone tint and isLoading false.
                    updateState {
                        copy(
                            commonState = CommonState.None,
                            hasData = true,
                            sourceTrack = sourceTrack,
                            postieCard = postieCard.copy(
                                title = null,
                                description = context.getString(R.string.awaiting_delivery_postie_card_description),
                                drawableTintColor = ConsignmentMilestoneColorMapper.mapMilestoneColor(milestone),
                                isLoading = false
                            ),
                        )
                    }
                }
        }
    }
}
