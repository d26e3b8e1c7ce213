package au.com.zenroto.android.feature.base.compose.mvi

/**
 * A composable communicates using the UiContract.
 * It only knows its UiState and dispatches a BaseUiEvents
 *
 * This keeps the state and handling of events separated from the
 * composables.
 */
data class UiContract<UiEvent : BaseUiEvent, UiState : BaseState>(
    val state: UiState,
    val dispatch: BaseUiEvent.() -> Unit
)
