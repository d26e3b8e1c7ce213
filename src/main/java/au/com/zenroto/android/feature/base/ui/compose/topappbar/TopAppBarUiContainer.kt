/*
 * Holds the top app bar's state and updates it from UI events, turning them into flags that
 * TopAppBarNavigation acts on. Cancel is a two-step flow: CancelClicked shows a confirmation, then
 * CancelConfirmed hides it and sets isDismissed, while CancelDismissed only hides it. BackClicked
 * sets isBackPressed, and NavigationHandled clears both navigation flags once the navigation has
 * run.
 */
package au.com.zenroto.android.feature.base.ui.compose.topappbar

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import kotlinx.coroutines.CoroutineScope
import toothpick.InjectConstructor

@InjectConstructor
class TopAppBarUiContainer(private val coroutineScope: CoroutineScope) :
    TopAppBarUiContract,
    UiContainer<Any, TopAppBarUiContract.State>(initialState = TopAppBarUiContract.State()) {
    override val scope: CoroutineScope = coroutineScope

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        // Events not listed here fall to else and leave the state unchanged.
        when (uiEvent) {
            is TopAppBarUiContract.UiEvent.CancelClicked ->
                updateState { copy(isConfirmCancelShowing = true) }
            is TopAppBarUiContract.UiEvent.CancelConfirmed ->
                updateState { copy(isConfirmCancelShowing = false, isDismissed = true) }
            is TopAppBarUiContract.UiEvent.NavigationHandled ->
                updateState { copy(isBackPressed = false, isDismissed = false) }
            is TopAppBarUiContract.UiEvent.CancelDismissed ->
                updateState { copy(isConfirmCancelShowing = false) }
            is TopAppBarUiContract.UiEvent.BackClicked ->
                updateState { copy(isBackPressed = true) }
            else -> Unit
        }
    }

    override fun afterUiEvent(it: Any) = Unit
}
