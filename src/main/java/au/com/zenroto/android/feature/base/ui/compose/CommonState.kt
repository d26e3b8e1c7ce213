package au.com.zenroto.android.feature.base.ui.compose

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState

/**
 * Common UI state shared by screens: nothing to show, loading, a leprechaun state,
 * an error described by [ErrorState], or a snackbar message.
 */
sealed interface CommonState {
    /**
     * Data objects are singletons, so equality checks and when branches on None or Loading need no
     * fields.
     */
    data object None : CommonState
    data object Loading : CommonState

    data class Leprechaun(
        val state: LeprechaunState,
    ) : CommonState

    data class Error(val errorState: ErrorState) : CommonState

    /**
     * Holds an Int rather than text, so the message is resolved where the snackbar is shown.
     */
    data class Snackbar(val messageRes: Int, val dismissable: Boolean) : CommonState
}
