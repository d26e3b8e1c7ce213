package au.com.zenroto.android.feature.base.ui.compose.mvi

/**
 * Packed states and dispatch to a View component
 */
data class UiContract<UiEvent, UiState : BaseState>(
    val state: UiState,
    val dispatch: (BaseUiEvent) -> Unit,
)
