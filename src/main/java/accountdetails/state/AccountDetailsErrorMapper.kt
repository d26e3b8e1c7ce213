package accountdetails.state

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsUiContainer
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver

class AccountDetailsErrorMapper(
    val container: AccountDetailsUiContainer,
    val error: Throwable,
    val mode: Int,
) : (AccountDetailsContract.State) -> AccountDetailsContract.State {
    // Mode 0 also empties the debug block alongside setting the error
    override fun invoke(state: AccountDetailsContract.State): AccountDetailsContract.State {
        // The error is resolved once before branching, so both modes produce the same error state.
        val errorState = container.errorResolver.resolve(ErrorToStateResolver.ErrorWrapper(false, error))
        return when (mode) {
            // copy keeps every other field; non-zero modes leave the existing debug block in place.
            0 -> state.copy(debugBlock = emptyList(), commonState = CommonState.Error(errorState))
            else -> state.copy(commonState = CommonState.Error(errorState))
        }
    }
}
