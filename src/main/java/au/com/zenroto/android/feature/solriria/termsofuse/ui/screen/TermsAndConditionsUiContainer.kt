/*
 * Drives the terms-and-conditions step by turning UI events into copies of an immutable state and
 * running network and session work on the injected coroutine scope. Fetched terms become a list of
 * id, title and link entries, and the user's two consents are kept in state. On submit, sign-up
 * stores the accepted ids and marketing choice in the repository, while other products save them
 * through the terms service. Each async path sets Loading when it starts and clears it on success;
 * logout and submit failures go to the shared error resolver, while a failed fetch turns on retry.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.ui.screen

import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.model.Product
import au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto.SaveTermsAndConditionsRequest
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.TermsAndConditions
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.LinkClicked
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.Logout
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.NavigationHandled
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.OnPromotionConsentChanged
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.OnTermsAndConditionsConsentChanged
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.RetryClicked
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.SubmitClicked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.await
import reducers.StateReducer
import termsofuse.TermsErrorHandler
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor, so every dependency comes from the injector
 * scope.
 */
@InjectConstructor
class TermsAndConditionsUiContainer(
    private val coroutineScope: CoroutineScope,
    private val termsAndConditionsManager: TermsAndConditionsManager,
    private val analyticsManager: TermsAndConditionsAnalyticsTracker,
    internal val solriRiaFlowManager: SolriRiaFlowManager,
    private val solriRiaRepository: SolriRiaRepository,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
    private val sessionManager: ISessionManager,
) : UiContainer<BaseUiEvent, TermsAndConditionsUiContract.State>(TermsAndConditionsUiContract.State()),
    TermsAndConditionsUiContract {
    /**
     * Exposes the injected scope, which is also the scope every launch in this class uses.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    init {
        // The step configuration is read once, when the container is built.
        updateState(StateReducer(this, 4))
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        // The when has no else branch, so any event not listed here changes no state in this
        // method.
        when (uiEvent) {
            is LinkClicked -> {
                // isWebViewOpen keeps the link until NavigationHandled sets it back to null.
                updateState { copy(isWebViewOpen = uiEvent.link) }
            }

            is NavigationHandled -> {
                // Clears both the open link and the completion flag, so a finished submit is
                // reported once and then reset by the next NavigationHandled.
                updateState { copy(isWebViewOpen = null, isCompleted = false) }
            }

            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }

            is OnTermsAndConditionsConsentChanged -> {
                // Only stores the flag; the terms error is shown or hidden again on the next
                // SubmitClicked.
                updateState { copy(areTermsAndConditionAccepted = uiEvent.value) }
            }

            is OnPromotionConsentChanged -> {
                updateState { copy(isPromotionConsentGiven = uiEvent.value) }
            }

            is RetryClicked -> {
                // Within this class, RetryClicked is the only caller that starts a fetch.
                fetchTermsAndConditions()
            }

            is Logout -> {
                coroutineScope.launch {
                    flow {
                        // Suspends until the Rx logout completes. If it fails, the error skips the
                        // emit and goes to catchAndResolve, so the collect below does not run.
                        sessionManager.logout(uiEvent.activity).await()
                        emit(Unit)
                    }.onStart { updateState { copy(commonState = CommonState.Loading) } }
                    .catchAndResolve(
                        errorResolver,
                        true,
                        TermsErrorHandler(this@TermsAndConditionsUiContainer, 0),
                    ).collect {
                        // Runs only after a successful logout and removes the Loading set in
                        // onStart.
                        updateState { copy(commonState = CommonState.None) }
                    }
                }
            }

            is SubmitClicked -> {
                // Any earlier common state is cleared first, even when the consent check below
                // stops the submit; without consent the terms error is shown.
                updateState { copy(commonState = CommonState.None, isTermsNotAcceptedErrorShown = !areTermsAndConditionAccepted) }
                // The state is read right after the update, so the early return uses the same
                // consent value that set the error flag.
                val currentState = stateFlow.value
                if (!currentState.areTermsAndConditionAccepted) return

                // The ids and the opt-in are captured before the launch, so toggles after the
                // click do not change what is sent. For example, terms with ids a and b give the
                // list [a, b].
                val termsAcceptedIds = currentState.termsAndConditions.mapTo(ArrayList()) { it.id }
                val marketingOptIn = currentState.isPromotionConsentGiven

                coroutineScope.launch {
                    flow {
                            // The product is read when the flow runs, not when the click happens.
                            when (solriRia.product) {
                                // sign-up keeps the choices for later instead of saving them now
                                Product.Signup -> {
                                    solriRiaRepository.termsIds = termsAcceptedIds
                                    solriRiaRepository.marketingOptIn = marketingOptIn
                                }

                                else -> {
                                    // Products other than sign-up save at once, sending the
                                    // captured ids and opt-in with a fixed client string. A thrown
                                    // error ends the flow before either emit.
                                    termsAndConditionsManager.termsService.updateTermsAndConditions(
                                        "ANDROID_APP",
                                        SaveTermsAndConditionsRequest(
                                            termsAcceptedIds,
                                            marketingOptIn,
                                        ),
                                    )
                                }
                            }

                            // isFinalStep is read only after the save succeeds. Only the final
                            // step calls finalise(true) before emitting, and an error from
                            // finalise also reaches catchAndResolve.
                            if (!stateFlow.value.isFinalStep) {
                                // Both branches emit exactly once, so the collect runs a single
                                // time per successful submit.
                                emit(Unit)
                            } else {
                                solriRia.finalise(true)
                                emit(Unit)
                            }
                        }.onStart { updateState { copy(commonState = CommonState.Loading) } }
                    .catchAndResolve(
                        errorResolver,
                        true,
                        TermsErrorHandler(this@TermsAndConditionsUiContainer, 0),
                    ).collect {
                        // Runs once per successful submit and completes the step. On failure the
                        // resolver decides the common state instead.
                        updateState { copy(commonState = CommonState.None, isCompleted = true) }
                    }
                }
            }
        }
    }

    /**
     * Each event object is passed unchanged to the analytics tracker.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    /**
     * The list is replaced only on success, so a failed retry leaves the earlier list on screen.
     */
    internal fun fetchTermsAndConditions() {
        coroutineScope.launch {
            val termsAndConditionsFlow = flow {
                // The manager call runs inside the flow, so its exceptions reach the catch below
                // rather than the launch.
                emit(termsAndConditionsManager.getTermsAndConditionsList())
            }.onStart { updateState { copy(commonState = CommonState.Loading) } }

            // Each entry's href is stored as the link.
            termsAndConditionsFlow.map { termsAndConditionsData ->
                termsAndConditionsData.map { tcData ->
                    TermsAndConditions(
                        id = tcData.contentId,
                        description = tcData.title,
                        link = tcData.href,
                    )
                }
            }
                .catch {
                    // A failed fetch is logged and the loading state is cleared; the current terms
                    // list is left unchanged and retry is offered.
                    Timber.e(it)
                    // Setting isRetryShown offers RetryClicked, which restarts this fetch; a later
                    // success sets the flag back to false.
                    updateState { copy(isRetryShown = true, commonState = CommonState.None) }
                }
                .collect { termsAndConditions ->
                    updateState { copy(isRetryShown = false, commonState = CommonState.None, termsAndConditions = termsAndConditions) }
                }
        }
    }
}
