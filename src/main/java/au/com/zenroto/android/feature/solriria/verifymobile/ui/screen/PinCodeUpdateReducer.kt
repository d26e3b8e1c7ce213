package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import kotlinx.coroutines.launch

/**
 * Reducer, used to handle Pin Code input change
 *
 * It will update text change, trim input longer than the pin length, and hand the event
 * to the container once the pin code length is fulfilled (unless the step was skipped)
 */
class PinCodeUpdateReducer(
    private val event: BaseUiEvent,
    private val container: VerifyMobileUiContainer
) : (VerifyMobileUiContract.State) -> VerifyMobileUiContract.State {

    override fun invoke(state: VerifyMobileUiContract.State): VerifyMobileUiContract.State {
        var newState = state

        // This reducer only accepts PinCodeUpdated. Any other event fails this cast.
        val uiEvent = event as VerifyMobileUiContract.UiEvent.PinCodeUpdated

        // Partial input, including an empty string, is stored as is without being handed on.
        if (uiEvent.newValue.length < newState.pinLength) {
            newState = newState.copy(pinCode = uiEvent.newValue)
        } else if (uiEvent.newValue.length == newState.pinLength) {
            // Once skipped, a complete pin leaves the state unchanged.
            if (!newState.isSkipped) {
                // Handling is launched in the container's scope, so this reducer returns without
                // waiting for it.
                container.scope.launch {
                    container.verifyPinCode(event)
                }
                newState = newState.copy(pinCode = uiEvent.newValue)
            }
        } else if (uiEvent.newValue.length > newState.pinLength) {
            // With pinLength 6, "1234567" becomes "123456" and is not handed on.
            newState = newState.copy(pinCode = uiEvent.newValue.take(newState.pinLength))
        }
        return newState
    }
}
