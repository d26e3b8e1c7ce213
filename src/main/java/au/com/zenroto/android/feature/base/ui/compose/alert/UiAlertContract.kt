/*
 * Holds the alert call-out state. Both fields start null, and the view shows nothing until both
 * are set.
 */
package au.com.zenroto.android.feature.base.ui.compose.alert

import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState

class UiAlertContract {
    data class State(
        val type: InfoCallOutType? = null,
        val message: String? = null
    ) : BaseState
}
