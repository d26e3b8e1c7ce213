/*
 * Holds and updates the state of a mobile number step. The user's text is normalised and checked
 * as an Australian mobile; a valid number is stored in the repository, and skipping clears it.
 * Events arrive through handleUiEvent, which changes state with updateState, and afterUiEvent
 * passes them on to the analytics tracker. Starting values come from the stored number and from
 * the flow manager's step configuration. On the final step, skipping calls finalise on SolriRia
 * before isSkipped is set, and isCompleted and isSkipped stay set until NavigationHandled clears
 * them.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.capturemobile.ui.CaptureMobileAnalyticsTracker
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class CaptureMobileUiContainer(
    override val scope: CoroutineScope,
    private val analyticsTracker: CaptureMobileAnalyticsTracker,
    private val solriRiaRepository: SolriRiaRepository,
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia
) : UiContainer<CaptureMobileUiContract.UiEvent, CaptureMobileUiContract.State>(
    CaptureMobileUiContract.State(
        mobileNumber = "04",
        validationError = null,
        isSkipped = false,
        isCompleted = false,
        hasBackButton = true,
        isSkippable = false,
        isFinalStep = false,
        commonState = CommonState.None,
        progress = 0f
    )
), CaptureMobileUiContract {

    /**
     * A stored phone number replaces the "04" starting text. The step configuration is read once,
     * at construction: an optional mobile step can be skipped.
     */
    init {
        updateState {
            val configuration = solriRiaFlowManager.findStepConfiguration(Screen.CaptureMobile)
            // With no configuration for this screen, isFinalStep and isSkippable are false (null
            // == false is false) and progress stays 0.
            copy(
                mobileNumber = solriRiaRepository.phoneNumber ?: mobileNumber,
                isFinalStep = configuration?.isFinalStep ?: false,
                isSkippable = configuration?.isMandatoryStep == false,
                progress = configuration?.completePercent ?: progress
            )
        }
    }

    companion object {
        /**
         * Both patterns are anchored to the start and applied in this order, so only a leading
         * country code is replaced.
         */
        @JvmField
        val countryCodePrefixes = arrayOf("^\\+61", "^61")

        // Strips formatting characters and turns an Australian country code prefix into a leading 0.
        @JvmStatic
        fun normaliseMobileNumber(mobileNumber: String) = mobileNumber
            .replace("(?<=.)\\+|[^0-9+]+".toRegex(), "")
            .let { number ->
                countryCodePrefixes.fold(number) { number, countryCodePrefix ->
                    number.replace(countryCodePrefix.toRegex(), replacement = "0")
                }
            }
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {

            // Selecting a hint verifies the number straight away.
            is CaptureMobileUiContract.UiEvent.MobileHintSelected ->
                updateState { copy(mobileNumber = uiEvent.value) }
                    .let { dispatch(CaptureMobileUiContract.UiEvent.VerifyButtonClicked) }

            is CaptureMobileUiContract.UiEvent.MobileUpdated ->
                updateState { copy(mobileNumber = uiEvent.value) }

            is CaptureMobileUiContract.UiEvent.VerifyButtonClicked ->
                updateState {
                    // The state's current text is normalised at the moment verify runs, so a
                    // selected hint is checked right after it is stored.
                    val mobile = normaliseMobileNumber(mobileNumber)
                    // An Australian mobile number is 04 and eight digits; a valid one is kept for
                    // the code request and completes the step.
                    if (mobile.matches("^04\\d{8}$".toRegex())) {
                        // The repository is written inside the state update, so a valid number is
                        // saved before isCompleted is seen.
                        solriRiaRepository.phoneNumber = mobile
                        copy(mobileNumber = mobile, validationError = null, isCompleted = true)
                    } else {
                        // The user's unnormalised text is kept so they can correct it, and
                        // isCompleted keeps its previous value.
                        copy(validationError = R.string.invalid_mobile_number)
                    }
                }

            is CaptureMobileUiContract.UiEvent.SkipButtonClicked -> {
                // Skipping removes any number saved by an earlier successful verify.
                solriRiaRepository.phoneNumber = null
                scope.launch {
                    flow {
                        if (stateFlow.value.isFinalStep) {
                            // More than one configured step counts as completed; with one step, or
                            // a null steps list (counted as 0), finalise gets false.
                            val wasCompleted = (solriRiaFlowManager.steps?.size ?: 0) > 1
                            solriRia.finalise(wasCompleted)
                        }
                        emit(Unit)
                    }.onStart {
                        // Loading is shown only on the final step, because that is the only case
                        // where work is done before emitting.
                        if (stateFlow.value.isFinalStep) {
                            updateState { copy(commonState = CommonState.Loading) }
                        }
                    }.catchAndResolve(errorResolver, true, { _, errorState ->
                        updateState { copy(commonState = CommonState.Error(errorState)) }
                    }).collect {
                        // This is reached only after emit, so a failing finalise leaves isSkipped
                        // false and shows the error instead.
                        updateState { copy(isSkipped = true) }
                    }
                }
            }
            is CaptureMobileUiContract.UiEvent.NavigationHandled -> {
                // Resets commonState to None, which also clears the Loading set when skipping, and
                // the navigation flags, so coming back to this screen does not navigate again.
                updateState { copy(commonState = CommonState.None, isCompleted = false, isSkipped = false) }
            }
            is CaptureMobileUiContract.UiEvent.ScreenShown -> Unit
            else -> Unit
        }
    }

    /**
     * Each event passed here goes to the analytics tracker after it has been handled.
     */
    override fun afterUiEvent(it: Any) {
        analyticsTracker.trackUiEvent(it)
    }
}
