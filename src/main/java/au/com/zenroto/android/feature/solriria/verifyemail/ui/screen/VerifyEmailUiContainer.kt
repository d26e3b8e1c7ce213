package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import au.com.zenroto.android.feature.authentication.data.ISessionManager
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
    private val verifyEmailRepository: VerifyEmailRepository,
    private val analyticsManager: VerifyEmailAnalyticsTracker,
    private val errorResolver: ErrorToStateResolver
) : UiContainer<Any, VerifyEmailUiContract.VerifyEmailUiState>(
    VerifyEmailUiContract.VerifyEmailUiState(
        email = verifyEmailRepository.userRepository.userStore.getEmail() ?: ""
    )
), VerifyEmailUiContract {

    override fun getScope(): CoroutineScope {
        return coroutineScope
    }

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
                        // Same request as initVerifyEmail, but failures here map to the resend
                        // dialog states instead of the shared error resolver.
                        verifyEmailRepository.requestNewEmail(VerifyEmailRequest())
                        emit(Unit)
                    }.onStart {
                        // Runs before the request starts, so the loading state always comes before
                        // any result or error state.
                        updateState(ScreenState.ResendEmailDialogLoading)
                    }.catch { throwable ->
                        when (throwable) {
                            is VerifyEmailRepository.NoSignupTokenException -> {
                                updateState(ScreenState.ResendEmailDialogError)
                            }

                            is VerifyEmailRepository.ExceedEmailLimitException -> {
                                updateState(ScreenState.ResendEmailDialogErrorExceedLimit)
                            }

                            else -> updateState(ScreenState.ResendEmailError(throwable))
                        }

                    }.collect {
                        updateState(ScreenState.ResendEmailDialogOpen)
                    }
                }
            }

            is VerifyEmailUiContract.VerifyEmailUiEvent.OnLogOutAndContinueClicked -> {
                // onErrorComplete turns a failed login into completion, so LoginCompleted is set
                // whether or not login succeeded.
                sessionManager.login(uiEvent.activity).doOnSubscribe {
                    updateState(ScreenState.LoggingIn)
                }.onErrorComplete().doOnComplete {
                    updateState(ScreenState.LoginCompleted)
                }.subscribe()
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Resets to Default once a shown common state has been handled.
                updateState(ScreenState.Default)
            }
        }
    }

    fun initVerifyEmail() {
        coroutineScope.launch {
            flow {
                verifyEmailRepository.requestNewEmail(VerifyEmailRequest())
                emit(Unit)
            }.onStart {
                updateState(ScreenState.LoadingAuthToken)
            }.catchAndResolve(errorResolver, handler = { updateState(it) }).collect {
                updateState(ScreenState.LoginSuccessful)
            }
        }
    }

    fun verifyEmailFromToken(token: String) {
        coroutineScope.launch {
            flow {
                emit(verifyEmailRepository.verifyEmail(token))
            }.onStart {
                updateState(ScreenState.VerifyingLink)
            }.catch {
                // Only an expired link gets the dialog; every other failure shows the link error
                // screen.
                if (it is VerifyEmailRepository.LinkExpiredException) {
                    updateState(ScreenState.LinkExpiredDialog)
                } else {
                    updateState(ScreenState.LinkErrorScreen)
                }
            }.collect {
                // This state is always set first, even when a mismatch state follows right after.
                updateState(ScreenState.LinkVerifiedToConfirmSignIn)
                // A null or empty stored email never counts as a mismatch, so that case dispatches
                // success. EmailMismatch carries the email returned for the verified link.
                if (verifyEmailRepository.userRepository.userStore.getEmail()?.isNotEmpty() == true &&
                    verifyEmailRepository.userRepository.userStore.getEmail()?.let { email -> email != it } == true
                ) {
                    // The stored session email differs from the email of the verified link
                    updateState(ScreenState.EmailMismatch(it))
                } else {
                    dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnVerifyEmailSuccess)
                }
            }
        }
    }
}
