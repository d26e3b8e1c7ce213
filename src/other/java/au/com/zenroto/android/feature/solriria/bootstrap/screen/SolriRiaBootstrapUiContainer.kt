/*
 * Picks the screen a SolriRia flow opens on by calling solriRia.initiate for the product named by
 * a start point string, and publishes each outcome as State through reduceState. init launches the
 * work in the injected scope. A returned route is stored as startScreenRoute, while a quiet
 * failure or an unknown start point sets isCompleted instead. A general Signup failure leaves a
 * blocking error that only the later CommonStateHandled UI event turns into completion.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.data.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class SolriRiaBootstrapUiContainer(
    val coroutineScope: CoroutineScope,
    val solriRia: SolriRia,
    val errorResolver: ErrorToStateResolver,
) : UiContainer<Any, SolriRiaBootstrapUiContract.State>(SolriRiaBootstrapUiContract.State()),
    UnidirectionalContract {
    /**
     * Exposes the injected scope, the same one init launches its request on.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override fun onEventReceived(it: Any) {
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> {
                // Once the shown common state, such as a Signup error, is acknowledged, the flow
                // is finished rather than retried.
                reduceState {
                    copy(
                        isCompleted = true,
                        commonState = CommonState.None
                    )
                }
            }
            else -> {}
        }
    }

    fun init(startPoint: String) {
        coroutineScope.launch {
            // Only the exact strings "Signup" and "Track" start a request, and any other value
            // goes to the else branch.
            when (startPoint) {
                "Signup" -> {
                    flow { emit(solriRia.initiate(Product.Signup)) }
                        .onStart {
                            // Loading is set before initiate runs, so only the Signup path shows
                            // progress and Track never does.
                            reduceState {
                                copy(commonState = CommonState.Loading)
                            }
                        }
                        .catch { e ->
                            when (e) {
                                is NoContentException -> {
                                    // NoContentException means there is nothing to start, so the
                                    // flow completes quietly with no route and no error.
                                    reduceState {
                                        copy(
                                            isCompleted = true,
                                            commonState = CommonState.None
                                        )
                                    }
                                }
                                else -> {
                                    // Any other failure becomes a blocking error, and isCompleted
                                    // stays false until CommonStateHandled arrives.
                                    reduceState {
                                        copy(
                                            commonState = CommonState.Error(
                                                errorResolver.resolveErrorState(
                                                    ErrorToStateResolver.ErrorWrapper(
                                                        throwable = e,
                                                        showBlocking = true
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        .collect {
                            reduceState {
                                // Setting commonState to None here also clears the Loading set in
                                // onStart.
                                copy(startScreenRoute = it, commonState = CommonState.None)
                            }
                        }
                }
                "Track" -> {
                    flow { emit(solriRia.initiate(Product.Track)) }
                        .catch {
                            // Every Track failure, of any type, completes the flow with no error
                            // shown.
                            reduceState {
                                copy(
                                    isCompleted = true,
                                    commonState = CommonState.None
                                )
                            }
                        }
                        .collect {
                            reduceState {
                                copy(startScreenRoute = it, commonState = CommonState.None)
                            }
                        }
                }
                else -> {
                    // A start point that is neither "Signup" nor "Track" completes at once without
                    // calling initiate.
                    reduceState {
                        copy(isCompleted = true, commonState = CommonState.None)
                    }
                }
            }
        }
    }
}
