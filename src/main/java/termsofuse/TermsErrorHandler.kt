/*
 * Turns a failure and its error state into container updates chosen by kind, and each call makes
 * exactly one updateState call.
 */
package termsofuse

import app.ui.actions.ErrorStateReducer
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContainer
import com.auth0.android.Auth0Exception
import reducers.DialogActionListener

class TermsErrorHandler(
    val container: TermsAndConditionsUiContainer,
    val kind: Int
) : (Throwable, ErrorState) -> Unit {
    override fun invoke(exception: Throwable, errorState: ErrorState) {
        when (kind) {
            // Only kind 0 looks at the exception's type; any other kind ignores it and always
            // sends the error state with 10.
            0 -> {
                // Auth0 failures get their own dialog, everything else goes through the error state
                if (exception is Auth0Exception) {
                    container.updateState(DialogActionListener(21))
                } else {
                    // Failures other than Auth0Exception keep the passed error state but pair it
                    // with 9, not the 10 used by other kinds.
                    container.updateState(ErrorStateReducer(errorState, 9))
                }
            }
            else -> container.updateState(ErrorStateReducer(errorState, 10))
        }
    }
}
