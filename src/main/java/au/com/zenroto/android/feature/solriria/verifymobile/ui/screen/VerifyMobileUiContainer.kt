package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen

import android.content.Context
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker
import au.com.zenroto.android.feature.solriria.verifymobile.data.MobileVerifier
import au.com.zenroto.android.feature.logging.data.Logger
import au.com.zenroto.android.feature.verifymobile.data.SmsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import toothpick.InjectConstructor

@InjectConstructor
class VerifyMobileUiContainer(
    override val coroutineScope: CoroutineScope,
    val solriRiaRepository: SolriRiaRepository,
    private val analyticsManager: VerifyMobileAnalyticsTracker,
    context: Context,
    private val mobileVerifier: MobileVerifier,
    private val errorResolver: ErrorToStateResolver,
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val solriRia: SolriRia,
    private val logger: Logger,
) : UiContainer<Any, VerifyMobileUiContract.State>(
    initialState = VerifyMobileUiContract.State("")
),
    VerifyMobileUiContract {

    private var codeJob: Job? = null

    private val smsListener: SmsListener = SmsListener(
        object : SmsListener.SmsCallBack {
            override fun onSmsCodeReceived(code: String) {
                // Codes read from SMS are dropped once the user has skipped, so a late message
                // cannot start a verification.
                if (!stateFlow.value.isSkipped) {
                    dispatch(UiEvent.PinCodeUpdated(code))
                }
            }
        },
        context
    )

    init {
        // A missing number is shown as an empty string.
        updateState { copy(phoneNumber = solriRiaRepository.phoneNumber ?: "") }
    }

    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonUiState = null) }
            is UiEvent.NavigationHandled -> updateState { copy(updateAddressStarted = false) }
            is UiEvent.ResendClicked -> sendCode(true)
            is UiEvent.SkipClicked -> {
                // Stops any code request still running, so its result or error no longer changes
                // state after the skip.
                codeJob?.cancel()
                // With the number cleared, any later pin update shows NoPhoneNumberError instead
                // of calling the verifier.
                solriRiaRepository.phoneNumber = null
                finalise()
            }
            is UiEvent.ErrorDialogDismissed -> updateState { copy(errorPopup = null) }
            is UiEvent.PinCodeUpdated -> updateState {
                // Every pin update, typed or from SMS, starts its own verification while the
                // entered value is stored at once.
                coroutineScope.launch { verifyPinCode(uiEvent) }
                copy(pinCode = uiEvent.newValue)
            }
        }
    }

    // Completes the customer setup when this is the last step, then moves on.
    private fun finalise() {
        coroutineScope.launch {
            // Errors go through errorResolver, and loading is cleared on both success and failure.
            catchAndResolve(
                action = flow {
                    if (stateFlow.value.isLastStep) {
                        // A null step list counts as zero steps, so completeSetup gets false
                        // unless more than one step is known.
                        val hasMultipleSteps = (solriRiaFlowManager.steps?.size ?: 0) > 1
                        solriRia.completeSetup(hasMultipleSteps)
                        emit(Unit)
                    } else {
                        emit(Unit)
                    }
                }.onStart {
                    // The button only shows loading when completion work runs; otherwise the flow
                    // just emits and moves on.
                    if (stateFlow.value.isLastStep) {
                        updateState { copy(buttonLoading = true) }
                    }
                },
                errorResolver = errorResolver,
                extraOnError = { updateState { copy(buttonLoading = false) } }
            ).collect { updateState { copy(buttonLoading = false) } }
        }
    }

    private suspend fun verifyPinCode(uiEvent: BaseUiEvent) {
        // Only the PinCodeUpdated branch calls this, so the cast holds.
        val code = (uiEvent as UiEvent.PinCodeUpdated).newValue
        val mobileNumber = solriRiaRepository.phoneNumber
        if(mobileNumber == null){
            updateState { copy(errorPopup = ErrorPopup.NoPhoneNumberError) }
        } else {
            // On success the inline pin error is cleared.
            flow {
                mobileVerifier.verifyMobile(
                    organisationName = solriRia.product,
                    mobile = mobileNumber,
                    code = code
                )
                emit(Unit)
            }.onStart { updateState { copy(confirmAccessibilityLabel = "Confirm the code above. Now verifying your mobile number.") } }
            .catch { error -> when (error) {
                is MobileVerifier.BadRequestException -> updateState {
                    // A rejected code is shown inline under the pin field; other failures become
                    // popups.
                    copy(pinErrorMessage = error.message)
                }
                is MobileVerifier.AlreadyVerifiedException -> updateState {
                    copy(
                        errorPopup = ErrorPopup.NumberAlreadyVerifiedError
                    )
                }
                is MobileVerifier.TooManyRequestsException -> updateState {
                    copy(
                        errorPopup = ErrorPopup.TooManyCodeRequestsError
                        )
                    }
                else -> updateState {
                    copy(
                        errorPopup = errorResolver.process(error)
                    )
                }
            } }
            .collect { updateState { copy(pinErrorMessage = null) } }
        }
    }

    fun sendCode(resend: Boolean) {
        val mobile = solriRiaRepository.phoneNumber

        // A null or blank number sends no code; the problem is logged and the step is finished as
        // if skipped.
        if (mobile.isNullOrBlank()) {
            val error = IllegalStateException("mobile not found")
            logger.recordException(error)
            finalise()
        } else {
            // The job is kept so a skip can cancel it; only the latest request is held.
            codeJob = coroutineScope.launch {
                // timerReset is set only when resending, and cleared again on success or error.
                catchAndResolve(
                    action = flow {
                        mobileVerifier.requestSMSVerificationCode(
                            organisationName = solriRia.product,
                            mobile = mobile
                        )
                        emit(Unit)
                    }.onStart { updateState { copy(confirmAccessibilityLabel = "Sending the confirmation code to your mobile.   Updating your mobile number.").let { if (resend) it.copy(timerReset = true) else it } } },
                    errorResolver = errorResolver,
                    extraOnError = {
                        updateState {
                            copy(
                                confirmAccessibilityLabel = "",
                                timerReset = false
                            )
                        }
                    },
                ).collect {
                    updateState {
                        this.copy(
                            phoneNumber = mobile ?: "",
                            confirmAccessibilityLabel = "",
                            timerReset = false
                        )
                    }
                }
            }
        }
    }

}
