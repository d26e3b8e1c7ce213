/*
 * Holds the state of the mobile-verified step and turns its UI events into work. At construction
 * it copies the step's progress and final-step flag from SolriRiaFlowManager. ContinueClicked
 * starts finalise, which sets commonState to Loading and, only on the final step, calls
 * solriRia.finalise(true). It then sets isCompleted on success or an Error state on failure.
 * NavigationHandled clears isCompleted again, and afterUiEvent passes events to the analytics
 * tracker.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class MobileVerifiedUiContainer(
    private val coroutineScope: CoroutineScope,
    internal val solriRiaFlowManager: SolriRiaFlowManager,
    private val analyticsManager: MobileVerifiedAnalyticsTracker,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
) : UiContainer<BaseUiEvent, MobileVerifiedUiContract.State>(
    MobileVerifiedUiContract.State(),
), MobileVerifiedUiContract {

    /**
     * The injected scope is exposed as the container's scope, and finalise launches its coroutine
     * on that same scope.
     */
    override val scope: CoroutineScope get() = coroutineScope

    /**
     * Progress and the final step are read once at construction; later changes in the flow
     * manager are not reflected.
     */
    init {
        updateState {
            // This is null when the flow has no configuration for MobileVerified, and then the
            // defaults from State() are kept; for example, a completePercent of 80 gives progress
            // 80.
            val configuration = solriRiaFlowManager.findStepConfiguration(Screen.MobileVerified)
            copy(
                progress = configuration?.completePercent ?: progress,
                isFinalStep = configuration?.isFinalStep ?: isFinalStep,
            )
        }
    }

    override fun afterUiEvent(it: Any) {
        // The event is passed unchanged to the tracker.
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is MobileVerifiedUiContract.UiEvent.ContinueClicked -> updateState {
                // finalise is called from inside the updateState block, and the block returns
                // this, so this update leaves the state unchanged; visible changes come from
                // finalise's own later updates.
                finalise()
                this
            }
            is MobileVerifiedUiContract.UiEvent.NavigationHandled -> updateState {
                // Resets the isCompleted flag that a successful finalise sets to true.
                copy(isCompleted = false)
            }
            else -> Unit
        }
    }

    fun finalise() {
        // Each call launches a separate coroutine, so two Continue taps run two independent
        // finalise flows.
        coroutineScope.launch {
            flow {
                // Only the last step of the setup flow completes the customer setup
                if (stateFlow.value.isFinalStep) {
                    // If this throws, emit is skipped and the error goes to the onError handler,
                    // which stores an Error state instead of completing.
                    solriRia.finalise(true)
                }
                // A single emission makes collect run exactly once on success.
                emit(Unit)
            }.onStart {
                // Runs before the flow body, so loading is shown while solriRia.finalise
                // runs.
                updateState { copy(commonState = CommonState.Loading) }
            }.catchAndResolve(
                errorResolver,
                true,
                onError = { _, errorState ->
                    updateState { copy(commonState = CommonState.Error(errorState)) }
                }
            ).collect {
                // On a non-final step this runs without any call to solriRia, so the step
                // completes immediately after the loading state.
                updateState { copy(isCompleted = true, commonState = CommonState.None) }
            }
        }
    }
}
