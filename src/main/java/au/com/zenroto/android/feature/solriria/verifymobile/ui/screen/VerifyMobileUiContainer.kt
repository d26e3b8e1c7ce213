/*
 * Runs a mobile verification step: it requests an SMS code for the stored phone number, checks a
 * pin that is typed or read from an SMS, and lets the user skip. UI events come in through
 * handleUiEvent, and every path updates one shared state holding loading, dialog flags, completion
 * and skip. Skipping, or sendCode finding no number, runs finalise, which does setup completion
 * work only when the state marks this as the final step. codeJob keeps the pending code request so
 * that skipping can cancel it.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen

import android.content.Context
import au.com.zenroto.android.feature.base.ui.compose.CommonState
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
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract.UiEvent
import au.com.zenroto.android.feature.logging.data.Logger
import au.com.zenroto.android.feature.verifymobile.data.SmsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import toothpick.InjectConstructor
import verifymobile.lambdas.updateVerifyState
import verifymobile.lambdas.verifyMobileErrorHandler

@InjectConstructor
class VerifyMobileUiContainer(
    override val scope: CoroutineScope,
    val solriRiaRepository: SolriRiaRepository,
    private val analyticsManager: VerifyMobileAnalyticsTracker,
    context: Context,
    private val mobileVerifier: MobileVerifier,
    internal val errorResolver: ErrorToStateResolver,
    internal val solriRiaFlowManager: SolriRiaFlowManager,
    private val solriRia: SolriRia,
    private val logger: Logger,
) : UiContainer<UiEvent, VerifyMobileUiContract.State>(
    VerifyMobileUiContract.State("")
),
    VerifyMobileUiContract {

    /**
     * Set by sendCode, and each call replaces the reference, so SkipClicked cancels only the most
     * recent request.
     */
    private var codeJob: Job? = null

    /**
     * SMS codes go through the same PinCodeUpdated path as typed input, so both are stored and
     * verified alike; once the step is skipped, incoming codes are ignored.
     */
    val smsListener: SmsListener = SmsListener(
        object : SmsListener.SmsCallBack {
            override fun onSmsCodeReceived(code: String) {
                if (!stateFlow.value.isSkipped) {
                    dispatch(UiEvent.PinCodeUpdated(code))
                }
            }
        },
        context
    )

    init {
        // The step configuration of this screen sets progress, skipping and the final step.
        updateState(updateVerifyState(this, 1))
        // A missing repository number shows as an empty string in the state rather than null.
        updateState { copy(phoneNumber = solriRiaRepository.phoneNumber ?: "") }
    }

    /**
     * Hands each event it is given to the analytics tracker.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }
            is UiEvent.NavigationHandled -> updateState { copy(isCompleted = false, isSkipped = false) }
            is UiEvent.ResendClicked -> sendCode(true)
            is UiEvent.SkipClicked -> {
                // Cancelling first stops a code request still in flight from updating the state
                // after the skip. Clearing the number means a later verifyPinCode sets the generic
                // error flag.
                codeJob?.cancel()
                solriRiaRepository.phoneNumber = null
                finalise()
            }
            is UiEvent.ErrorDialogDismissed -> updateState {
                // Dismissing any error dialog clears all four dialog flags together, whichever one
                // was shown.
                copy(isPinInvalid = false, isAlreadyVerified = false, isMaxedAttempts = false, isGenericError = false)
            }
            // The entered value is stored at once; a complete pin, typed or from SMS, starts its
            // own verification.
            is UiEvent.PinCodeUpdated -> updateState(PinCodeUpdateReducer(uiEvent, this))
            else -> Unit
        }
    }

    // Completes the customer setup when this is the last step, then moves on.
    private fun finalise() {
        // The flow emits once in both branches, so collect always marks the step skipped unless
        // the completion call throws and catchAndResolve takes over.
        scope.launch {
            flow {
                if (stateFlow.value.isFinalStep) {
                    // A null step list counts as zero steps, so finalise gets false unless more
                    // than one step is known.
                    val hasMultipleSteps = (solriRiaFlowManager.steps?.size ?: 0) > 1
                    solriRia.finalise(hasMultipleSteps)
                    emit(Unit)
                } else {
                    emit(Unit)
                }
            }.onStart {
                // Loading only shows when completion work runs; otherwise the flow just emits and
                // moves on.
                if (stateFlow.value.isFinalStep) {
                    updateState { copy(commonState = CommonState.Loading) }
                }
            }.catchAndResolve(errorResolver, true, verifyMobileErrorHandler(this@VerifyMobileUiContainer, 1))
            .collect { updateState { copy(isSkipped = true, commonState = CommonState.None) } }
        }
    }

    /**
     * The event must be a PinCodeUpdated, or the cast throws. The flow is collected inside the
     * caller's coroutine, so this returns only after verification has finished or failed.
     */
    internal suspend fun verifyPinCode(uiEvent: BaseUiEvent) {
        val code = (uiEvent as UiEvent.PinCodeUpdated).newValue
        val mobileNumber = solriRiaRepository.phoneNumber
        if(mobileNumber == null){
            // With no number the request is never sent, and Loading is never set.
            updateState { copy(isGenericError = true) }
        } else {
            // On success the pin error is cleared and the step completes.
            flow {
                // Anything thrown in this block, including a null product hitting the non-null
                // assertion, reaches the catch below; a non-null product and number are required
                // for a real check.
                mobileVerifier.verifyMobile(
                    product = solriRia.product!!,
                    mobileNumber = mobileNumber,
                    pin = code
                )
                emit(Unit)
            }.onStart { updateState { copy(commonState = CommonState.Loading) } }
            .catch { error -> when (error) {
                is MobileVerifier.BadRequestException -> updateState {
                    // A rejected code is shown as the invalid pin dialog; other failures have
                    // their own dialogs or the resolved error.
                    copy(isPinInvalid = true, commonState = CommonState.None)
                }
                is MobileVerifier.AlreadyVerifiedException -> updateState {
                    copy(
                        isAlreadyVerified = true, commonState = CommonState.None
                    )
                }
                is MobileVerifier.TooManyRequestsException -> updateState {
                    copy(
                        isMaxedAttempts = true, commonState = CommonState.None
                        )
                    }
                else -> updateState {
                    // Any failure without a dedicated dialog flag is turned into an error state by
                    // the resolver.
                    copy(
                        commonState = CommonState.Error(errorResolver.resolve(ErrorToStateResolver.ErrorWrapper(false, error)))
                    )
                }
            } }
            .collect { updateState { copy(isPinInvalid = false, isCompleted = true, commonState = CommonState.None) } }
        }
    }

    /**
     * resend only sets isResending while the request runs; ResendClicked passes true.
     */
    fun sendCode(resend: Boolean) {
        val mobile = solriRiaRepository.phoneNumber

        // Null, empty and blank numbers, for example "  ", are all logged as an exception and pass
        // straight to finalise instead of waiting for a code.
        if (mobile.isNullOrBlank()) {
            val error = IllegalStateException("mobile not found")
            logger.recordException(error)
            finalise()
        } else {
            // The job reference is kept so that SkipClicked can cancel it.
            codeJob = scope.launch {
                // isResending is set only when resending, and cleared again on success.
                flow {
                    mobileVerifier.requestSMSVerificationCode(
                        product = solriRia.product!!,
                        mobileNumber = mobile
                    )
                    emit(Unit)
                }.onStart { updateState { copy(isResending = resend) } }
                .catchAndResolve(errorResolver, false, verifyMobileErrorHandler(this@VerifyMobileUiContainer, 0))
                .collect {
                    // After a successful send, the number that was sent to is written back into
                    // the state and the resend flag is cleared.
                    updateState {
                        this.copy(
                            phoneNumber = mobile,
                            isResending = false
                        )
                    }
                }
            }
        }
    }

}
