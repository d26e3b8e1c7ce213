package au.com.zenroto.android.feature.base.ui.compose.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A component that contains [stateFlow]-only model and provides [dispatch] method for [BaseUiEvent]s.
 * Base class for all MVI models
 * MVI - model-view intent model is container of the Ui state
 *
 */
interface UnidirectionalContract<UiEvent, UiState : BaseState> {

    /**
     * Puts [uiEvent] to a channel to be pushed to [handleUiEvent] in sequential order.
     */
    fun dispatch(uiEvent: BaseUiEvent)

    /**
     * Observe to get notified of any model state change.
     */
    val stateFlow: MutableStateFlow<UiState>

}

/**
 * Collects the current state and pairs it with a dispatch function.
 */
@Composable
inline fun <UiEvent, UiState : BaseState> UnidirectionalContract<UiEvent, UiState>.use(): UiContract<UiEvent, UiState> {
    // Collection runs only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition.
    val state = stateFlow.collectAsStateWithLifecycle()
    // A plain one-parameter lambda can be passed where UiContract expects BaseUiEvent.() -> Unit,
    // and calls go to this contract.
    val dispatch: (BaseUiEvent) -> Unit = { uiEvent -> this.dispatch(uiEvent) }
    return UiContract(state.value, dispatch)
}

@Composable
@JvmName("useContract")
inline fun <UiEvent, UiState : BaseState> use(contract: UnidirectionalContract<UiEvent, UiState>): UiContract<UiEvent, UiState> =
    contract.use()
