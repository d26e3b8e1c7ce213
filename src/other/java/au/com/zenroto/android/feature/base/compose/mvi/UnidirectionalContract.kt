package au.com.zenroto.android.feature.base.compose.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MVI pattern simplified (and slightly evolved).
 * This is used for unidirectional data flow.
 *
 *                UiEvents
 *             ------------ >
 * ContainerUi              Containers
 *             < ------------
 *              uiState flow
 *
 * A UiContract takes BaseUiEvent and BaseState as type parameter
 * and returns the contract
 */
interface UnidirectionalContract<UiEvent : BaseUiEvent, UiState : BaseState> {
    fun dispatch(uiEvent: BaseUiEvent)
    val stateFlow: MutableStateFlow<UiState>
}

/**
 * Collects the current state and pairs it with a dispatch function.
 */
@Composable
inline fun <UiEvent : BaseUiEvent, UiState : BaseState> UnidirectionalContract<UiEvent, UiState>.use(): UiContract<UiEvent, UiState> {
    // Collection runs only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition.
    val state = stateFlow.collectAsStateWithLifecycle()
    // A plain one-parameter lambda can be passed where UiContract expects BaseUiEvent.() -> Unit,
    // and calls go to this contract.
    val dispatch: (BaseUiEvent) -> Unit = { uiEvent -> this.dispatch(uiEvent) }
    return UiContract(state.value, dispatch)
}
