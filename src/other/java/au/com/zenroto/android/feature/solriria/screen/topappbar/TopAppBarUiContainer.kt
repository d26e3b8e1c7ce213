/*
 * Holds the top app bar's state and turns UI events into state changes. init copies the step
 * configuration's back-button, cancel and dialog-resource settings into state. onUiEvent then acts
 * as a small state machine: cancel shows a confirmation, confirming hides it and sets isDismissed,
 * declining only hides it, back sets isBackPressed, and NavigationHandled clears both navigation
 * flags. The injected coroutine scope becomes the container's scope.
 */
package au.com.zenroto.android.feature.solriria.screen.topappbar

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRiaStepConfiguration

import kotlinx.coroutines.CoroutineScope

import toothpick.InjectConstructor

@InjectConstructor
class TopAppBarUiContainer(val coroutineScope: CoroutineScope) :
    UiContainer<Any, TopAppBarUiContract.State>(TopAppBarUiContract.State()), TopAppBarUiContract {
    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Events from this channel are ignored; every transition goes through onUiEvent.
     */
    override fun onEventReceived(it: Any) = Unit

    fun init(configuration: SolriRiaStepConfiguration) {
        reduceState {
            copy(
                hasBackButton = configuration.hasBackButton,
                canCancel = configuration.canCancel,
                cancelDialogResources = configuration.cancelDialogResources
            )
        }
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is TopAppBarUiContract.UiEvent.CancelClicked -> reduceState {
                copy(
                    isConfirmCancelRegistrationShowing = true
                )
            }

            is TopAppBarUiContract.UiEvent.CancelRegistrationConfirmed -> reduceState {
                copy(isConfirmCancelRegistrationShowing = false, isDismissed = true)
            }

            is TopAppBarUiContract.UiEvent.CancelRegistrationDismissed -> reduceState {
                copy(isConfirmCancelRegistrationShowing = false)
            }

            is TopAppBarUiContract.UiEvent.BackClicked -> reduceState {
                copy(isBackPressed = true)
            }

            is TopAppBarUiContract.UiEvent.NavigationHandled -> reduceState {
                // The confirmation flag is left alone, since confirming already cleared it.
                copy(isDismissed = false, isBackPressed = false)
            }

            else -> Unit
        }
    }
}
