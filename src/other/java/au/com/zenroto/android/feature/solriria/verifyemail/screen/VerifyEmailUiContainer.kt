/*
 * Runs the verify-email screen: it sends the verification email, resends it on request, checks the
 * token from an email link and logs the user out, turning each outcome into a new UI state through
 * reduceState. Repository calls are flows collected in coroutineScope, while logout is a reactive
 * chain from the session manager. Each request path first sets commonState to Loading, then to
 * None, Error or Leprechaun. CommonStateHandled resets it to None once the screen has shown it.
 * The initial state carries the email stored in sessionPrefs, or an empty string when none is
 * stored.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.auth0.getJwtClaim
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.LeprechaunState
import au.com.zenroto.android.feature.base.compose.LeprechaunType
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker
import au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class VerifyEmailUiContainer(
    override val coroutineScope: CoroutineScope,
    private val sessionManager: ISessionManager,
    private val verifyEmailRepository: VerifyEmailRepository,
    private val analyticsManager: VerifyEmailAnalyticsTracker,
    private val errorResolver: ErrorToStateResolver,
) : UiContainer<Any, VerifyEmailUiContract.VerifyEmailUiState>(
    VerifyEmailUiContract.VerifyEmailUiState(
        savedEmail = verifyEmailRepository.auth0CredentialStore.sessionPrefs.getValue() ?: ""
    )
), VerifyEmailUiContract {

    /**
     * Every incoming event goes to the tracker. A resend click is also logged as a button action
     * under the customer setup category.
     */
    override fun onEventReceived(event: Any) {
        analyticsManager.trackEvent(event)

        when (event) {
            is VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked -> {
                analyticsManager.analytics.trackAction(
                    analyticsManager.context.getString(R.string.analytics_customer_setup),
                    R.string.analytics_customer_setup,
                    R.string.analytics_button,
                    R.string.analytics_email_verification_resend
                )
            }
            else -> {}
        }
    }

    /**
     * Only resend, logout and handled-state events change anything here; any other BaseUiEvent
     * falls through the when and is ignored.
     */
    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked ->
                coroutineScope.launch {
                    // Failure is checked before the 400 case, so a null response or any
                    // non-successful code goes into the error branch. For example, code 400 shows
                    // an alert and keeps the screen open, while code 500 or a null response sets
                    // shouldFinishActivityOnError.
                    verifyEmailRepository.sendVerifyEmail()
                        .onStart { reduceState { copy(commonState = CommonState.Loading) } }
                        .onEach { resp ->
                            if (resp == null || !resp.isSuccessful) {
                                // a 400 response means the resend limit was reached
                                if (resp?.code() == 400) reduceState {
                                    copy(
                                        commonState = CommonState.Leprechaun(
                                            LeprechaunState(
                                                LeprechaunType.Alert,
                                                R.string.authentication_exceed_email_limit
                                            )
                                        )
                                    )
                                }
                                else reduceState {
                                    copy(
                                        shouldFinishActivityOnError = true,
                                        commonState = CommonState.Error(ErrorState.Auth0GenericError)
                                    )
                                }
                            } else reduceState {
                                // A successful resend shows the default-type Leprechaun message
                                // instead of an error.
                                copy(
                                    commonState = CommonState.Leprechaun(
                                        LeprechaunState(R.string.authentication_email_resend_success)
                                    )
                                )
                            }
                        }
                        .catch {
                            // This catch sees exceptions from the request and from the onEach
                            // above it. Unlike initVerifyEmail, it always maps them to
                            // Auth0GenericError and does not resolve the throwable.
                            reduceState {
                                copy(
                                    shouldFinishActivityOnError = true,
                                    commonState = CommonState.Error(ErrorState.Auth0GenericError)
                                )
                            }
                        }
                        .collect()
                }

            is VerifyEmailUiContract.VerifyEmailUiEvent.OnLogOutAndContinueClicked -> {
                val activity = uiEvent.activity
                // onErrorComplete turns a failed logout into completion, so doFinally still runs
                // logoutAndContinue and sets continueAfterLogOut whether or not logout succeeded.
                sessionManager.logout2(activity)
                    .doOnSubscribe {
                        reduceState { copy(commonState = CommonState.Loading) }
                    }
                    .onErrorComplete()
                    .doFinally { logoutAndContinue(this) }
                    .subscribe()
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Marks the dialog as dismissed so the screen does not show the same common state
                // again.
                reduceState { copy(isDialogDismissed = true, commonState = CommonState.None) }
            }
        }
    }

    /**
     * Sends the first verification email. Unlike resend, a null response counts as success here,
     * because null?.isSuccessful == false evaluates to false and the else branch runs.
     */
    fun initVerifyEmail() {
        coroutineScope.launch {
            verifyEmailRepository.sendVerifyEmail()
                .onStart { reduceState { copy(commonState = CommonState.Loading) } }
                .onEach {
                    // Only a response that is present and unsuccessful ends in an error that
                    // finishes the activity.
                    if (it?.isSuccessful == false) reduceState {
                        copy(
                            shouldFinishActivityOnError = true,
                            commonState = CommonState.Error(ErrorState.Auth0GenericError)
                        )
                    }
                    else reduceState {
                        // isInitialSendingSuccessful records that the first send went through,
                        // separately from any later resend result.
                        copy(
                            isInitialSendingSuccessful = true,
                            commonState = CommonState.None,
                        )
                    }
                }
                .catch { error ->
                    reduceState {
                        copy(
                            shouldFinishActivityOnError = true,
                            commonState = CommonState.Error(errorResolver.resolveThrowable(error))
                        )
                    }
                }
                .collect()
        }
    }

    /**
     * Checks the token from the verification link. A non-empty signupToken means success, and the
     * email claim inside it is compared with the stored login email.
     */
    fun verifyEmailFromToken(token: String) {
        coroutineScope.launch {
            flow {
                // The service call is wrapped in flow so that its exceptions reach the catch below
                // and Loading is set before it runs.
                emit(verifyEmailRepository.verifyEmailService.value.verifyEmailFromToken(token))
            }.onStart {
                reduceState {
                    copy(commonState = CommonState.Loading)
                }
            }.onEach {
                when {
                    // verify email success
                    it.signupToken.isNotEmpty() -> {
                        reduceState {
                            copy(commonState = CommonState.None)
                        }
                        // user is already logged in
                        val auth0Credentials = verifyEmailRepository.auth0CredentialStore
                        // A stored email that is not null and not empty is taken to mean a user is
                        // logged in.
                        val isLogin = !auth0Credentials.sessionPrefs.getValue().isNullOrEmpty()
                        // For example, stored "a@x" and a token claim of "b@x" set
                        // isAlreadyLoggedIn and expose both emails so the screen can tell them
                        // apart. A matching claim, or no stored email, dispatches
                        // OnVerifyEmailSuccess instead.
                        if (isLogin && auth0Credentials.sessionPrefs.getValue() != it.signupToken.getJwtClaim("email")) {
                            reduceState {
                                copy(
                                    savedEmail = verifyEmailRepository.auth0CredentialStore.sessionPrefs.getValue() ?: "",
                                    emailFromSignUpToken = it.signupToken.getJwtClaim("email") ?: "",
                                    isAlreadyLoggedIn = true
                                )
                            }
                        } else dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnVerifyEmailSuccess)
                    }
                    else -> {
                        // An empty signupToken counts as failure and shows a blocking error
                        // without setting shouldFinishActivityOnError.
                        reduceState { copy(commonState = CommonState.Error(ErrorState.GenericErrorBlocking)) }
                    }
                }
            }
            .catch {
                when (val error = errorResolver.resolveThrowable(it)) {
                    // link verify expire
                    is ErrorState.GenericNetworkError -> {
                        // HTTP 400 or 404 from the verify call marks the link as expired and
                        // clears commonState, so no error dialog appears. Any other code finishes
                        // the activity.
                        if (error.code == 400 || error.code == 404) {
                            reduceState {
                                copy(
                                    isLinkExpired = true,
                                    commonState = CommonState.None,
                                )
                            }
                        } else {
                            // for any other error, just pop activity
                            reduceState {
                                copy(
                                    shouldFinishActivityOnError = true,
                                    commonState = CommonState.Error(ErrorState.Auth0GenericError)
                                )
                            }
                        }
                    }
                    else -> {
                        // for any other error, just pop activity
                        reduceState {
                            copy(
                                shouldFinishActivityOnError = true,
                                commonState = CommonState.Error(ErrorState.Auth0GenericError)
                            )
                        }
                    }
                }
            }.collect()
        }
    }

    companion object {
        /**
         * Receives the container explicitly because it is called from the logout doFinally
         * callback. It lets the screen carry on after logout, whatever the logout result was.
         */
        @JvmStatic
        private fun logoutAndContinue(container: VerifyEmailUiContainer) =
            container.reduceState { copy(continueAfterLogOut = true, commonState = CommonState.None) }

    }
}
