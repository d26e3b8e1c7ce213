/*
 * Shows the alert as a full-width, tagged info callout, or nothing when the state lacks a message
 * or type.
 */
package au.com.zenroto.android.feature.base.compose.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import au.com.zenroto.android.feature.base.compose.InfoCallOut
import au.com.zenroto.android.feature.base.compose.mvi.use

@Composable
fun UiAlertView(
    uiAlertContract: UiAlertContract,
    modifier: Modifier = Modifier
) {
    // The dispatch half is discarded because this view only reads state.
    val (uiState, _) = uiAlertContract.use()
    val state = uiState as UiAlertContract.State

    if (state.message != null && state.type != null) {
        InfoCallOut(
            modifier = modifier.fillMaxWidth().testTag(tag = "uiAlertView"),
            state.type, message = state.message
        )
    }
}
