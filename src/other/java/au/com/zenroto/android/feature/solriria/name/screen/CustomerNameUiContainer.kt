/*
 * Backs the customer name screen. It filters typed first names and surnames, checks them when Next
 * is pressed, stores valid values in the repository and, if this is the final step, finalises
 * setup before marking the screen complete. All state changes go through reduceState and produce
 * copies of the contract's State. The starting progress comes from the flow manager's
 * configuration for Screen.Name. Non-UI events go straight to the analytics tracker.
 */
package au.com.zenroto.android.feature.solriria.name.screen

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.CustomerNameAnalyticsTracker
import com.auth0.android.Auth0Exception
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
internal class CustomerNameUiContainer(
    val solriRiaRepository: SolriRiaRepository,
    val solriRiaFlowManager: SolriRiaFlowManager,
    val customerNameAnalyticsTracker: CustomerNameAnalyticsTracker,
    val coroutineScope: CoroutineScope,
    val errorResolver: ErrorToStateResolver,
    val solriRia: SolriRia
) : UiContainer<Any, CustomerNameUiContract.State>(
    CustomerNameUiContract.State()
),
    CustomerNameUiContract {

    override val scope: CoroutineScope
        get() = coroutineScope

    init {
        reduceState {
            // If no step configuration exists for Screen.Name, the default State is kept as it is.
            solriRiaFlowManager.getStepConfiguration(Screen.Name)?.let {
                state.copy(progress = it.progress, isFinalStep = it.isFinalStep)
            } ?: state
        }
    }

    override fun onEventReceived(event: Any) {
        customerNameAnalyticsTracker.trackAnalytics(event)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {

        when (uiEvent) {
            is CustomerNameUiContract.UiEvent.NameUpdated -> {
                // Removes every character other than ASCII letters, digits, hyphen, period,
                // apostrophe and whitespace. For example, "Zoë O'Neil!" becomes "Zo O'Neil".
                reduceState { copy(name = uiEvent.newValue.replace("[^a-zA-Z0-9-.'\\s]".toRegex(), "")) }
            }
            is CustomerNameUiContract.UiEvent.SurnameUpdated -> {
                // Uses the same character filter as the first name.
                reduceState { copy(surname = uiEvent.newValue.replace("[^a-zA-Z0-9-.'\\s]".toRegex(), "")) }
            }
            is CustomerNameUiContract.UiEvent.NavigationHandled -> {
                reduceState { copy(isCompleted = false) }
            }
            is CustomerNameUiContract.UiEvent.NextClicked -> {
                reduceState {
                    var errorState = this
                    // A blank field, whether empty or only whitespace, gets its error string
                    // resource. When a field is filled in, its error is cleared to null.
                    val firstNameError = if (errorState.name.isBlank()) {
                        R.string.registration_name_firstname_error
                    } else null
                    val surnameError = if (errorState.surname.isBlank()) {
                        R.string.registration_name_lastname_error
                    } else null
                    val isValid = firstNameError == null && surnameError == null
                    if (isValid) {
                        // The names are written to the repository before any finalisation starts,
                        // so they are stored even if finalisation later fails.
                        solriRiaRepository.name = errorState.name
                        solriRiaRepository.surname = errorState.surname
                    }
                    // This copy is what the reducer returns right away. It replaces earlier
                    // validation errors and resets isCompleted, whatever the launched work does
                    // later.
                    errorState = errorState.copy(
                        nameValidationError = firstNameError,
                        surnameValidationError = surnameError,
                        isCompleted = false
                    )
                    if (isValid) {
                        // Only valid input starts the asynchronous work. The reducer does not wait
                        // for it.
                        coroutineScope.launch {
                            flow {
                                // Reads the committed stateFlow value rather than the copy being
                                // built. isFinalStep is only set in init, so both give the same
                                // answer.
                                if (stateFlow.value.isFinalStep) {
                                    solriRia.finaliseSetup(true)
                                }
                                emit(Unit)
                            }
                                .onStart {
                                    reduceState { copy(commonState = CommonState.Loading) }
                                }.catch {
                                    // An Auth0Exception is handled like success: the screen is
                                    // marked complete and loading is cleared. Any other throwable
                                    // becomes an error state through the resolver, and isCompleted
                                    // stays false.
                                    if (it !is Auth0Exception) {
                                        reduceState {
                                            copy(
                                                commonState = CommonState.Error(
                                                    errorResolver.resolveErrorState(
                                                        ErrorToStateResolver.ErrorWrapper(
                                                            it, null, true
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        reduceState {
                                            copy(isCompleted = true, commonState = CommonState.None)
                                        }
                                    }
                                }.collect {
                                    // Reached when this is not the final step, or when
                                    // finaliseSetup returned normally.
                                    reduceState {
                                        copy(isCompleted = true, commonState = CommonState.None)
                                    }
                                }
                        }
                    }
                    errorState
                }
            }
        }
    }
}
