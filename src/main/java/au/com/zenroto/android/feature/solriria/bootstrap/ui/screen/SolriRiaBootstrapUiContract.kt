/*
 * Holds the bootstrap screen's UI state: whether bootstrapping finished, which route to start on,
 * and a shared common state.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState

object SolriRiaBootstrapUiContract {

    data class State(
        val isCompleted: Boolean = false,
        val startScreenRoute: String? = null,
        val commonState: CommonState = CommonState.None,
    ) : BaseState
}
