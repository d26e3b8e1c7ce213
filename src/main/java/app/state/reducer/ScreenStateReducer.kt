/*
 * Maps a case number, fixed at construction, to one state update that invoke picks with a when.
 * Cases 0 to 4 take an AttemptedDeliveryImageContract.State, 6 to 10 an
 * AttemptedDeliveryCardUiContract.State, and 11 to 23 a VerifyEmailUiContract.VerifyEmailUiState.
 * Cases 24 to 28 and every unlisted number, negatives included, take a
 * VerifyMobileUiContract.State. Case 5 alone takes a StateLiveData error rather than a state and
 * returns Unit. Every other case returns a copy with only the named fields changed, and a value of
 * the wrong type throws ClassCastException.
 */
package app.state.reducer

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.LeprechaunState
import au.com.zenroto.android.feature.base.ui.compose.LeprechaunType
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import timber.log.Timber

class ScreenStateReducer(
    // Selects which state update this reducer applies
    private val caseNumber: Int
) : (Any) -> Any {

    /**
     * Several cases give the same result: 15, 17, 18 and 20 all set Loading, 16 and 23 both set
     * None, and 12 and 22 both set the Auth0 generic error with shouldFinishActivityOnError.
     */
    override fun invoke(any: Any): Any = when (caseNumber) {
        0 -> {
            val state = any as AttemptedDeliveryImageContract.State
            // Only a state that was showing an Error also gets closed. Any other commonState is
            // just reset to None.
            when (state.commonState) {
                is CommonState.Error -> state.copy(commonState = CommonState.None, isClosed = true)
                else -> state.copy(commonState = CommonState.None)
            }
        }
        // Unlike case 0, this closes without touching commonState, so an error or loading state
        // stays in place.
        1 -> (any as AttemptedDeliveryImageContract.State).copy(isClosed = true)
        2 -> (any as AttemptedDeliveryImageContract.State).copy(isShowingLearnMore = true)
        // Resets the close and learn-more flags but leaves commonState as it was.
        3 -> (any as AttemptedDeliveryImageContract.State).copy(isClosed = false, isShowingLearnMore = false)
        4 -> (any as AttemptedDeliveryImageContract.State).copy(commonState = CommonState.Loading)
        5 -> {
            // Logs the error with Timber and yields Unit, so this case returns no state.
            val error = any as StateLiveData.State.Error
            Timber.e(error.error)
            Unit
        }
        6 -> (any as AttemptedDeliveryCardUiContract.State).copy(isShowingCollectionDetails = true)
        // Closes all three panels at once, undoing whichever of cases 6, 8 or 9 was applied.
        7 -> (any as AttemptedDeliveryCardUiContract.State).copy(
            isShowingCollectionDetails = false,
            isShowingAttemptedDeliveryPhoto = false,
            isShowingLearnMore = false,
        )
        8 -> (any as AttemptedDeliveryCardUiContract.State).copy(isShowingAttemptedDeliveryPhoto = true)
        9 -> (any as AttemptedDeliveryCardUiContract.State).copy(isShowingLearnMore = true)
        10 -> {
            val state = any as AttemptedDeliveryCardUiContract.State
            state.copy(drawableCard = state.drawableCard.copy())
        }
        11 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(isDialogDismissed = true, commonState = CommonState.None)
        12 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(
            shouldFinishActivityOnError = true,
            commonState = CommonState.Error(ErrorState.Auth0GenericError)
        )
        13 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(
            commonState = CommonState.Leprechaun(LeprechaunState(LeprechaunType.Alert, R.string.banner_email_resent_error))
        )
        14 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(continueAfterLogOut = true, commonState = CommonState.None)
        15 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.Loading)
        16 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.None)
        17 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.Loading)
        18 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.Loading)
        19 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(
            commonState = CommonState.Leprechaun(LeprechaunState(R.string.banner_email_resent))
        )
        20 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.Loading)
        21 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(isLinkExpired = true, commonState = CommonState.None)
        22 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(
            shouldFinishActivityOnError = true,
            commonState = CommonState.Error(ErrorState.Auth0GenericError)
        )
        23 -> (any as VerifyEmailUiContract.VerifyEmailUiState).copy(commonState = CommonState.None)
        // Cases 24 to 27 each set commonState, so they replace any loading or error shown before.
        24 -> (any as VerifyMobileUiContract.State).copy(commonState = CommonState.Error(ErrorState.GenericErrorBlocking))
        25 -> (any as VerifyMobileUiContract.State).copy(isAlreadyVerified = true, commonState = CommonState.None)
        26 -> (any as VerifyMobileUiContract.State).copy(commonState = CommonState.None, isCompleted = true)
        27 -> (any as VerifyMobileUiContract.State).copy(commonState = CommonState.None, isCompleted = false)
        // Clears only isSkipped; every number above 28 or below 0 falls to the last branch, which
        // clears isPinInvalid, isAlreadyVerified and isMaxedAttempts and leaves commonState alone.
        28 -> (any as VerifyMobileUiContract.State).copy(isSkipped = false)
        else -> (any as VerifyMobileUiContract.State).copy(isPinInvalid = false, isAlreadyVerified = false, isMaxedAttempts = false)
    }
}
