/*
 * Runs the mobile-verified step of the setup flow. On creation it copies progress and the
 * final-step flag from the flow manager into the state. Received events go to the analytics
 * tracker. A continue click shows loading and finalises setup when this is the final step. It then
 * marks the step completed or shows a resolved error, and NavigationHandled clears the completed
 * flag again.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.MobileVerifiedAnalyticsTracker
import com.auth0.android.Auth0Exception
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class MobileVerifiedUiContainer(
    val coroutineScope: CoroutineScope,
    val solriRiaFlowManager: SolriRiaFlowManager,
    val analyticsManager: MobileVerifiedAnalyticsTracker,
    val errorResolver: ErrorToStateResolver,
    val solriRia: SolriRia,
) : UiContainer<Any, MobileVerifiedUiContract.State>(MobileVerifiedUiContract.State()),
    MobileVerifiedUiContract {

    override val scope: CoroutineScope
        get() = coroutineScope

    init {
        reduceState {
            // If the flow manager has no configuration for this screen, the lambda returns this,
            // so the default progress and isFinalStep values stay.
            solriRiaFlowManager.configurationFor(Screen.MobileVerified)?.let {
                copy(
                    progress = it.progress,
                    isFinalStep = it.isFinalStep
                )
            } ?: this
        }
    }

    /**
     * Every received event goes to the tracker unfiltered.
     */
    override fun onEventReceived(it: Any) {
        analyticsManager.trackEvent(it)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is MobileVerifiedUiContract.UiEvent.ContinueClicked -> reduceState {
                coroutineScope.launch {
                    flow {
                        // The flag is read when the flow is collected, after the init reduction.
                        // On a non-final step nothing is called and the flow simply emits once.
                        if (stateFlow.value.isFinalStep) {
                            solriRia.finaliseSetup(true)
                            emit(Unit)
                        } else {
                            emit(Unit)
                        }
                    }
                        .onStart {
                            // onStart runs before the flow body, so Loading is set before
                            // finaliseSetup starts.
                            reduceState { copy(commonState = CommonState.Loading) }
                        }
                        .catch {
                            // Other exceptions become an Error state, and isCompleted keeps its
                            // previous value.
                            if (it !is Auth0Exception) {
                                val errorState = errorResolver.resolveErrorState(
                                    ErrorToStateResolver.ErrorWrapper(it, null, true)
                                )
                                reduceState {
                                    copy(commonState = CommonState.Error(errorState))
                                }

                                return@catch
                            }

                            // Auth0 errors complete the step without showing an error
                            reduceState {
                                copy(commonState = CommonState.None, isCompleted = true)
                            }
                        }.collect { _ ->
                            reduceState {
                                copy(commonState = CommonState.None, isCompleted = true)
                            }
                        }
                }
                // Returning this leaves the state unchanged for now. Every update for this click
                // comes later from the launched coroutine.
                this
            }

            is MobileVerifiedUiContract.UiEvent.NavigationHandled -> reduceState {
                // Clearing the flag means a completion is acted on only once.
                copy(isCompleted = false)
            }

            else -> Unit
        }
    }
}
