package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import app.ui.actions.ErrorStateReducer
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyEmailRequest
import au.com.zenroto.android.feature.solriria.verifyemail.data.VerifyEmailRepository
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailAnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import toothpick.InjectConstructor

@InjectConstructor
class VerifyEmailUiContainer(
    private val coroutineScope: CoroutineScope,
    private val sessionManager: ISessionManager,
    internal val verifyEmailRepository: VerifyEmailRepository,
    private val analyticsManager: VerifyEmailAnalyticsTracker,
    internal val errorResolver: ErrorToStateResolver
) : UiContainer<BaseUiEvent, VerifyEmailUiContract.VerifyEmailUiState>(
    VerifyEmailUiContract.VerifyEmailUiState(
        savedEmail = verifyEmailRepository.credentialStore.getUsername() ?: ""
    )
), VerifyEmailUiContract {

    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Every UI event is passed to the analytics tracker.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked -> {
                coroutineScope.launch {
                    flow {
                        // Same request as initVerifyEmail; a failure shows the resolved error
                        // without closing the screen.
                        verifyEmailRepository.sendVerifyEmail(VerifyEmailRequest())
                        emit(Unit)
                    }.onStart {
                        // Runs before the request starts, so the loading state always comes before
                        // any result or error state.
                        updateState { copy(commonState = CommonState.Loading) }
                    }.catchAndResolve(errorResolver, false, { throwable, errorState ->
                        updateState { copy(commonState = CommonState.Error(sendErrorState(throwable, errorState))) }
                    }).collect {
                        updateState { copy(commonState = CommonState.None) }
                    }
                }
            }

            is VerifyEmailUiContract.VerifyEmailUiEvent.OnLogOutAndContinueClicked -> {
                // onErrorComplete turns a failed login into completion, so continueAfterLogOut is
                // set whether or not login succeeded.
                sessionManager.logout(uiEvent.activity).doOnSubscribe {
                    updateState { copy(commonState = CommonState.Loading) }
                }.onErrorComplete().doOnComplete {
                    updateState { copy(commonState = CommonState.None, continueAfterLogOut = true) }
                }.subscribe()
            }

            is VerifyEmailUiContract.VerifyEmailUiEvent.ContinueToLogIn -> {
                // The screen dispatches this while continueAfterLogOut holds, so it is reset here.
                updateState { copy(continueAfterLogOut = false) }
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Once a shown common state has been handled, its dialog counts as dismissed.
                updateState { copy(commonState = CommonState.None, isDialogDismissed = true) }
            }

            else -> Unit
        }
    }

    /**
     * A missing signup token is shown as the generic sign-in error instead of the supplied one.
     */
    private fun sendErrorState(throwable: Throwable, errorState: ErrorState) =
        if (throwable is VerifyEmailRepository.NoSignupTokenException) ErrorState.Auth0GenericError else errorState

    fun initVerifyEmail() {
        coroutineScope.launch {
            flow {
                verifyEmailRepository.sendVerifyEmail(VerifyEmailRequest())
                emit(Unit)
            }.onStart {
                updateState { copy(commonState = CommonState.Loading) }
            }.catchAndResolve(errorResolver, true, { throwable, errorState ->
                // The screen closes once this error is dismissed.
                updateState(ErrorStateReducer(sendErrorState(throwable, errorState), 0))
            }).collect {
                updateState { copy(commonState = CommonState.None, isInitialSendingSuccessful = true) }
            }
        }
    }

    fun verifyEmailFromToken(token: String) {
        coroutineScope.launch {
            flow {
                emit(verifyEmailRepository.verifyEmailFromToken(token))
            }.onStart {
                updateState { copy(commonState = CommonState.Loading) }
            }.catch {
                // Only an expired link gets the link expired screen; every other failure shows the
                // resolved error.
                if (it is VerifyEmailRepository.LinkExpiredException) {
                    updateState { copy(commonState = CommonState.None, isLinkExpired = true) }
                } else {
                    updateState {
                        copy(commonState = CommonState.Error(errorResolver.resolve(ErrorToStateResolver.ErrorWrapper(true, it))))
                    }
                }
            }.collect {
                // The email of the verified link is always stored first, even when a mismatch
                // follows right after.
                updateState { copy(commonState = CommonState.None, emailFromSignUpToken = it) }
                // A null or empty stored email never counts as a mismatch, so that case dispatches
                // success.
                val savedEmail = verifyEmailRepository.credentialStore.getUsername()
                if (savedEmail?.isNotEmpty() == true && savedEmail != it) {
                    // The stored session email differs from the email of the verified link
                    updateState { copy(isAlreadyLoggedIn = true) }
                } else {
                    dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnVerifyEmailSuccess)
                }
            }
        }
    }
}
