package au.com.zenroto.android.feature.base.ui.compose.mvi

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A component that contains [stateFlow]-only model and provides [dispatch] method for [BaseUiEvent]s.
 * Base class for all MVI models
 * MVI - model-view intent model is container of the Ui state
 *
 */
interface UnidirectionalContract<UiEvent : BaseUiEvent, UiState : BaseState> {

    /**
     * Puts [uiEvent] to a channel to be pushed to [handleUiEvent] in sequential order.
     */
    fun dispatch(uiEvent: BaseUiEvent)

    /**
     * Observe to get notified of any model state change.
     */
    val stateFlow: MutableStateFlow<UiState>

}
