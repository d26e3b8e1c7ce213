/*
 * Models the states a screen can report: none, loading, a LeprechaunState holder, a snackbar
 * message, or an ErrorState.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.compose.errorhandling.ErrorState

/**
 * The interface is not sealed, so a when over it needs an else branch.
 */
interface CommonState {
    data object None : CommonState

    data object Loading : CommonState

    data class Leprechaun(
        val state: LeprechaunState,
    ) : CommonState

    /**
     * Calling Snackbar() with no arguments means the copied-to-clipboard message, not dismissable.
     */
    data class Snackbar(
        @StringRes val messageRes: Int = R.string.copied_to_clipboard,
        val dismissable: Boolean = false,
    ) : CommonState

    data class Error(val errorState: ErrorState) : CommonState
}
