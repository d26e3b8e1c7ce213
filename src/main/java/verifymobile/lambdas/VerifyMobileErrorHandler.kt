/*
 * Builds an error callback for the verify mobile screen that turns a failure into a state update
 * on the given container. Branch 0 maps the two verifier exceptions to flags set by
 * verifyMobileFunction, and the other branch does the same for Auth0Exception; each leaves the
 * passed ErrorState as the fallback.
 */
package verifymobile.lambdas

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.solriria.verifymobile.data.MobileVerifier
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer
import com.auth0.android.Auth0Exception

internal fun verifyMobileErrorHandler(
    container: VerifyMobileUiContainer,
    branch: Int,
): (Throwable, ErrorState) -> Unit = when (branch) {
    0 -> { throwable, errorState ->
        when (throwable) {
            is MobileVerifier.AlreadyVerifiedException -> container.updateState(verifyMobileFunction(0))
            is MobileVerifier.TooManyRequestsException -> container.updateState(verifyMobileFunction(1))
            else -> container.updateState {
                // copy keeps every other field, so flags set earlier stay as they were.
                copy(commonState = CommonState.Error(errorState))
            }
        }
    }
    else -> { throwable, errorState ->
        if (throwable is Auth0Exception) {
            // Only an Auth0Exception sets isGenericError; any other throwable stores errorState.
            container.updateState(verifyMobileFunction(2))
        } else {
            container.updateState { copy(commonState = CommonState.Error(errorState)) }
        }
    }
}
