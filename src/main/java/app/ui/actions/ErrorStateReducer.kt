/*
 * Builds a state-transforming function that returns a copy of a screen's UI state with its
 * commonState set to CommonState.Error(errorState). The integer predicate picks which screen state
 * type the input is cast to and which extra fields also change. invoke hands the value to reduce
 * as Any, reduce casts it and calls the data class copy, and the result is cast back to S. Callers
 * must pass a state whose type matches the predicate; otherwise the cast inside reduce throws
 * ClassCastException.
 */
package app.ui.actions

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContract
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesContract

/**
 * Puts [errorState] into the screen state selected by [predicate].
 */
class ErrorStateReducer<S>(
    val errorState: ErrorState,
    val predicate: Int,
) : Function1<S, S> {

    /**
     * Because S is erased, the cast back to S is not checked here; a type mismatch surfaces only
     * where the caller uses the returned value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: S): S = reduce(p1 as Any) as S

    /**
     * Each branch returns a new copy and leaves the input state untouched, so the reducer can be
     * applied to any number of states.
     */
    private fun reduce(p1: Any): Any {
        when (predicate) {
            0 -> {
                // Only this case also sets shouldFinishActivityOnError to true, so the
                // verify-email screen both shows the error and is flagged to close.
                return (p1 as VerifyEmailUiContract.VerifyEmailUiState).copy(
                    commonState = CommonState.Error(errorState),
                    shouldFinishActivityOnError = true)
            }

            1 -> {
                // Case 1 also ends a resend; case 2 leaves isResending unchanged.
                return (p1 as VerifyMobileUiContract.State).copy(isResending = false,
                    commonState = CommonState.Error(errorState))
            }

            2 -> {
                return (p1 as VerifyMobileUiContract.State).copy(commonState = CommonState.Error(errorState))
            }

            // Cases 3 to 8 each change only commonState, and each one works on a different
            // screen's state type.
            3 -> {
                return (p1 as VelveRixPreferenceContract.State).copy(commonState = CommonState.Error(errorState))
            }

            4 -> {
                return (p1 as DeliveryPreferencesContract.State).copy(
                    commonState = CommonState.Error(errorState))
            }

            5 -> {
                return (p1 as SolriRiaBootstrapUiContract.State).copy(
                    commonState = CommonState.Error(errorState))
            }

            6 -> {
                return (p1 as CaptureMobileUiContract.State).copy(commonState = CommonState.Error(errorState))
            }

            7 -> {
                return (p1 as MobileVerifiedUiContract.State).copy(commonState = CommonState.Error(errorState))
            }

            8 -> {
                return (p1 as CustomerNameUiContract.State).copy(commonState = CommonState.Error(errorState))
            }

            // Case 9 and every other value, negative included, give the same result, also
            // resetting isRetryShown to false.
            9 -> {
                return (p1 as TermsAndConditionsUiContract.State).copy(
                    commonState = CommonState.Error(errorState), isRetryShown = false)
            }

            else -> {
                return (p1 as TermsAndConditionsUiContract.State).copy(
                    commonState = CommonState.Error(errorState), isRetryShown = false)
            }
        }
    }
}
