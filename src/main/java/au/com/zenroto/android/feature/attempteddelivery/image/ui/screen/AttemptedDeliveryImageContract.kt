/*
 * Declares the state and UI events of the attempted-delivery screen's MVI contract.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableUiContract

object AttemptedDeliveryImageContract {
    /**
     * Defaults describe a screen not yet loaded: empty ids, no data, and a postie card in its
     * loading state.
     */
    data class State(
        val commonState: CommonState = CommonState.None,
        val isClosed: Boolean = false,
        val isShowingLearnMore: Boolean = false,
        val articleId: String = "",
        val sourceTrack: String = "",
        val hasData: Boolean = false,
        val postieCard: GenericTrackDetailDrawableUiContract.State =
            GenericTrackDetailDrawableUiContract.State(isLoading = true)
    ) :
        BaseState

    /**
     * Sealed, so a when over these three events can be exhaustive without an else branch.
     */
    sealed interface UiEvent :
        BaseUiEvent {
        data object CloseClicked : UiEvent
        data object LearnMoreClicked : UiEvent
        data object NavigationHandled : UiEvent
    }
}
