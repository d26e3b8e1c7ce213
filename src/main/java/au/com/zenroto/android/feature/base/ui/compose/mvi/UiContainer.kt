/*
 * Holds a screen's state and runs its UI events in order. dispatch emits events into uiEvents on
 * scope. subscribeToUiEvents must be called before events are processed, and then each event goes
 * to handleUiEvent and then afterUiEvent. Handlers change the state through updateState, and state
 * exposes it read-only.
 */
package au.com.zenroto.android.feature.base.ui.compose.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class UiContainer<ContainerUiEvent, ContainerState : BaseState> constructor(
    /**
     * Initial state of the model.
     */
    val initialState: ContainerState
) : UnidirectionalContract<ContainerUiEvent, ContainerState> {


    abstract val scope: CoroutineScope
    abstract fun handleUiEvent(uiEvent: BaseUiEvent)
    abstract fun afterUiEvent(uiEvent: Any)

    /**
     * With no replay, an event emitted while nothing collects is dropped, so dispatching before
     * subscribeToUiEvents loses that event.
     */
    val uiEvents = MutableSharedFlow<BaseUiEvent>()

    final override val stateFlow = MutableStateFlow(initialState)

    /**
     * The current state, read-only.
     */
    val state: StateFlow<ContainerState>
        get() = stateFlow


    /**
     * Emits [uiEvent] into the model's [uiEvents] on [scope].
     */
    final override fun dispatch(uiEvent: BaseUiEvent) {
        scope.launch { uiEvents.emit(uiEvent) }
    }

    /**
     * Updates model state.
     */
    fun updateState(reducer: ContainerState.() -> ContainerState) {
        // The reducer gets the current state as its receiver and returns a new state.
        val newState = reducer.invoke(stateFlow.value)
        Timber.d("MviDebug state - ${javaClass.simpleName}: $newState")
        stateFlow.value = newState
    }

    /**
     * Must be called to start processing model [uiEvents] on [scope].
     */
    fun subscribeToUiEvents() {
        scope.launch {
            uiEvents.collect { uiEvent ->
                Timber.d("MviDebug UiEvent - ${this@UiContainer.javaClass.simpleName}: $uiEvent")
                handleUiEvent(uiEvent)
                // Runs only after handleUiEvent returns, and the next event is not taken until
                // both calls finish.
                afterUiEvent(uiEvent)
            }
        }
    }
}
