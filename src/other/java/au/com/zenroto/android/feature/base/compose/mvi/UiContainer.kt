package au.com.zenroto.android.feature.base.compose.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * An implementation of UnidirectionalContract for containers.
 * This adds the mechanism to handle events from Ui and reduce state.
 */
abstract class UiContainer<ContainerUiEvent : BaseUiEvent, ContainerState : BaseState>(
    val initialState: ContainerState
) : UnidirectionalContract<ContainerUiEvent, ContainerState> {

    abstract val scope: CoroutineScope

    /**
     * No replay and no buffer: an event emitted while no collector is active is dropped, so events
     * sent before subscribeToUiEvents are lost.
     */
    private val uiEvents = MutableSharedFlow<BaseUiEvent>()

    override val stateFlow: MutableStateFlow<ContainerState> =
        MutableStateFlow(initialState)

    /**
     * Emits a ui event from the screens and views into the ui event flow.
     */
    override fun dispatch(uiEvent: BaseUiEvent) {
        // Emitting happens in a coroutine so the caller never waits for the collector to take the
        // event.
        scope.launch {
            uiEvents.emit(uiEvent)
        }
    }

    /**
     * This is used to update the state of each individual container.
     */
    fun reduceState(reducer: ContainerState.() -> ContainerState) {
        // The reducer gets the current state and its result replaces the whole state.
        stateFlow.value.reducer().also {
            Timber.d("MviDebug state - ${this::class.java.simpleName}: $it")
            stateFlow.value = it
        }
    }

    /**
     * Ui event subscription
     */
    fun subscribeToUiEvents() {
        // Call this once per container, because each call adds a collector and every event would
        // then be handled once per collector.
        scope.launch {
            uiEvents.collect {
                Timber.d("MviDebug UiEvent - ${this@UiContainer::class.java.simpleName}: $it")
                // For every event, onUiEvent runs before onEventReceived.
                onUiEvent(it)
                onEventReceived(it)
            }
        }
    }

    /**
     * A callback function to handle ui events
     */
    abstract fun onUiEvent(uiEvent: BaseUiEvent)

    /**
     * A callback function for every received event
     */
    abstract fun onEventReceived(event: Any)
}
