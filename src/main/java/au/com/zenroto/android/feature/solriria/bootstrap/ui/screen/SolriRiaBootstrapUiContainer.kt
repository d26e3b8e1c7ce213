/*
 * Runs the bootstrap step for a product and records its outcome in state. init maps a screen type
 * string to a product, asks SolriRia to initiate it, and stores either the returned start route or
 * a completed flag. The Signup path shows a loading state and turns failures into a blocking error
 * state. The Track path shows no loading state and treats any failure as completion. The only
 * event acted on clears the common state after the UI has handled it.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class SolriRiaBootstrapUiContainer(
   private val coroutineScope: CoroutineScope,
    private val solriRia: SolriRia,
    private val errorResolver: ErrorToStateResolver,
) : UiContainer<BaseUiEvent, SolriRiaBootstrapUiContract.State>(
    SolriRiaBootstrapUiContract.State(),
), UnidirectionalContract<BaseUiEvent, SolriRiaBootstrapUiContract.State> {

    /**
     * Exposes the injected scope as the container's scope; it is the same scope init launches on.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {

            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }
            else -> {
                // no event needed
            }
        }
    }

     /**
      * screenType is matched exactly, so null or any other string, for example "signup", completes
      * at once without calling SolriRia.
      */
     fun init(screenType: String?) {
        coroutineScope.launch {
            when (screenType) {
                "Signup" -> {
                    // Loading is set before initiate runs; a non-null result is cast to String and
                    // becomes startScreenRoute, while null sets isCompleted.
                    flow { emit(solriRia.initiate(Product.Signup)) }
                        .onStart { updateState { copy(commonState = CommonState.Loading) } }
                        .catchAndResolve(
                            errorResolver = errorResolver,
                            showBlocking = true,
                            onError = { _, errorState ->
                                updateState { copy(commonState = CommonState.Error(errorState)) }
                            }
                        )
                        .collect { route ->

                              if (route != null) updateState { copy(startScreenRoute = route as String) }
                              else updateState { copy(isCompleted = true) }

                        }
                }

                "Track" -> {
                    // A failure here is not reported as an error; it ends the flow the same way a
                    // null route does.
                    flow { emit(solriRia.initiate(Product.Track)) }
                        .catch {
                            updateState { copy(isCompleted = true) }
                        }
                        .collect { route ->
                            if (route == null)
                                updateState { copy(isCompleted = true) }
                            else updateState { copy(startScreenRoute = route as String) }

                        }
                }

                else -> {
                    // Also clears commonState so no earlier loading or error state stays set.
                    updateState { copy(isCompleted = true, commonState = CommonState.None) }
                }
            }
        }
    }

     override fun afterUiEvent(it: Any) {
         //no op
    }


}
