/*
 * Declares the alert contract, whose state carries an optional callout type and message.
 */
package au.com.zenroto.android.feature.base.compose.widget

import au.com.zenroto.android.feature.base.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface UiAlertContract : UnidirectionalContract<BaseUiEvent, UiAlertContract.State> {

    /**
     * Both fields default to null, and UiAlertView shows nothing until both are set.
     */
    data class State(
        val type: InfoCallOutType? = null,
        val message: String? = null
    ) : BaseState
}
