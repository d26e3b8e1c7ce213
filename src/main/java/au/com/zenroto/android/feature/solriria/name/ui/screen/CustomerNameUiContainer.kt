/*
 * Runs the customer name step as a state holder: contract events replace the immutable State
 * through updateState, and afterUiEvent sends each event it gets to the analytics tracker. Next
 * validates both fields. When both are non-blank it stores them in the repository and launches
 * finalise, which shows Loading, calls solriRia.finalise only on the final step, and then sets
 * either isCompleted or an Error state. The screen sends NavigationHandled to clear isCompleted
 * again.
 */
package au.com.zenroto.android.feature.solriria.name.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.R
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.ui.CustomerNameAnalyticsTracker
import toothpick.InjectConstructor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@InjectConstructor
class CustomerNameUiContainer(
    private val repository: SolriRiaRepository,
    internal val flowManager: SolriRiaFlowManager,
    private val analyticsTracker: CustomerNameAnalyticsTracker,
    override val scope: CoroutineScope,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
) : UiContainer<CustomerNameUiContract.UiEvent, CustomerNameUiContract.State>(
    CustomerNameUiContract.State()
),
    CustomerNameUiContract {

    init {
        updateState {
            // Without a Name step configuration, progress and isFinalStep keep their State
            // defaults, 0f and false.
            val configuration = flowManager.findStepConfiguration(Screen.Name)
            copy(
                progress = configuration?.completePercent ?: progress,
                isFinalStep = configuration?.isFinalStep ?: isFinalStep
            )
        }
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CustomerNameUiContract.UiEvent.NameUpdated -> updateState { copy(name = uiEvent.newValue) }
            is CustomerNameUiContract.UiEvent.SurnameUpdated -> updateState { copy(surname = uiEvent.newValue) }
            // Validation runs inside the state update, so the repository write and the finalise
            // launch happen as side effects of that update.
            CustomerNameUiContract.UiEvent.NextClicked -> updateState { nextClicked() }
            // Clears the flag set by finalise, so each successful Next reports completion once.
            CustomerNameUiContract.UiEvent.NavigationHandled -> updateState { copy(isCompleted = false) }
            CustomerNameUiContract.UiEvent.ScreenShown -> Unit
            else -> Unit
        }
    }

    /**
     * ScreenShown reaches the tracker here even though handleUiEvent leaves state unchanged for
     * it.
     */
    override fun afterUiEvent(uiEvent: Any) {
        analyticsTracker.trackUiEvent(uiEvent)
    }

    private fun CustomerNameUiContract.State.nextClicked(): CustomerNameUiContract.State {
        // isBlank treats whitespace as empty. For example, name "Ann" with surname " " gives only
        // a surname error, so nothing is saved or finalised.
        val nameError = if (name.isBlank()) {
            R.string.customer_setup_identity_validation_first_name_empty
        } else null
        val surnameError = if (surname.isBlank()) {
            R.string.customer_setup_identity_validation_last_name_empty
        } else null

        val isFirstNameValid = nameError == null
        val isLastNameValid = surnameError == null
        val isFormValid = isFirstNameValid && isLastNameValid

        if (isFormValid) {
            // Save firstName and lastName to the repository
            repository.firstName = name
            repository.lastName = surname
        }

        // A valid field gets a null error, so a corrected field loses its earlier message.
        // isCompleted is also reset here.
        val newState = copy(
            nameValidationError = nameError,
            surnameValidationError = surnameError,
            isCompleted = false
        )

        if (isFormValid) {
            // finalise runs in a coroutine, so this returned state holds only validation results
            // and completion arrives later through updateState.
            finalise()
        }
        return newState
    }

    /**
     * Reads isFinalStep from stateFlow.value when the coroutine runs; the init block set that
     * value from the step configuration.
     */
    private fun finalise() {
        scope.launch {
            flow {
                // On a non-final step the flow emits at once, so the screen still shows Loading
                // and then completes without calling solriRia.finalise.
                if (!stateFlow.value.isFinalStep) {
                    // Not the last step: nothing to finalise
                    emit(Unit)
                    return@flow
                }
                solriRia.finalise(true)

                // Emit after setup is complete
                emit(Unit)
            }
                .onStart {
                    // onStart runs before the flow body, so Loading is set before
                    // solriRia.finalise is called.
                    updateState { copy(commonState = CommonState.Loading) }
                }
                .catchAndResolve(errorResolver, true, { _, errorState ->
                    updateState { copy(commonState = CommonState.Error(errorState)) }
                })
                .collect {
                    // Only an emission reaches here. If solriRia.finalise throws, the error
                    // callback sets CommonState.Error instead and isCompleted stays false.
                    updateState { copy(isCompleted = true, commonState = CommonState.None) }
                }
        }
    }
}
