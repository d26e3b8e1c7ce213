package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRia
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
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val analyticsManager: MobileVerifiedAnalyticsTracker,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
) : UiContainer<Any, MobileVerifiedUiContract.State>(
    initialState = MobileVerifiedUiContract.State(),
), MobileVerifiedUiContract {

    override val scope: CoroutineScope get() = coroutineScope

    /**
     * Progress is read once at construction; later changes in the flow manager are not reflected.
     */
    init {
        updateState {
            copy(
                progress = solriRiaFlowManager.progress,
            )
        }
    }

    /**
     * Every UI event is passed to analytics after it is handled.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is MobileVerifiedUiContract.UiEvent.ContinueClicked -> updateState {
                finalise()
                this
            }
            is MobileVerifiedUiContract.UiEvent.NavigationHandled -> updateState {
                // Resets the eps flag that a successful finalise sets to true.
                copy(eps = false)
            }
        }
    }

    fun finalise() {
        coroutineScope.launch {
            flow {
                // Only the last step of the setup flow completes the customer setup
                if (state.value.isFinalStep) {
                    solriRia.finalise(true)
                }
                emit(Unit)
            }.onStart {
                // Runs before the flow body, so loading is shown while solriRia.finalise
                // runs.
                updateState { copy(commonState = commonState.copy(isLoading = true)) }
            }.catchAndResolve(
                errorResolver,
                true,
                onError = {
                    updateState { copy(commonState = commonState.copy(errorState = it)) }
                }
            ).collect {
                // Reached whether or not this is the final step, because emit runs either way; a
                // thrown error skips it.
                updateState { copy(eps = true, commonState = commonState.copy(isLoading = false)) }
            }
        }
    }
}
