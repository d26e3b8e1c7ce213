/*
 * Holds the bootstrap screen's state: whether bootstrap has completed, an optional start route,
 * and the CommonState that BaseState requires.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState

interface SolriRiaBootstrapUiContract {

    /**
     * The defaults give an unfinished bootstrap with no route.
     */
    data class State(
        val isCompleted: Boolean = false,
        val startScreenRoute: String? = null,
        override val commonState: CommonState = CommonState.None,
    ) : BaseState
}
