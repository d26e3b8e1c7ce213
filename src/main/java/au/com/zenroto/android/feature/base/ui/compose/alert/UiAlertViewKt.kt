/*
 * Renders the alert container's state as a full-width info call-out. It collects the state flow
 * with lifecycle awareness and draws nothing while the type or the message is null.
 */
@file:JvmName("UiAlertViewKt")

package au.com.zenroto.android.feature.base.ui.compose.alert

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOut
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract

@Composable
fun UiAlertView(uiAlertContract: UiAlertUiContainer, modifier: Modifier = Modifier) {
    val state = uiAlertContract.stateFlow.collectAsStateWithLifecycle()
    // The dispatch lambda is remembered per container instance, so recompositions reuse it rather
    // than creating a new one.
    val contract = UiContract<BaseUiEvent, _>(state.value, remember(uiAlertContract) { { action: BaseUiEvent -> uiAlertContract.dispatch(action) } })
    val alertState = contract.state

    // Both checks are needed because a type without a message, or a message without a type, hides
    // the call-out. They also let the fields pass to InfoCallOut as non-null values.
    if (alertState.type != null && alertState.message != null) {
        InfoCallOut(
            modifier = modifier
                .fillMaxWidth()
                .testTag("uiAlertView"),
            mode = alertState.type,
            text = alertState.message
        )
    }
}
