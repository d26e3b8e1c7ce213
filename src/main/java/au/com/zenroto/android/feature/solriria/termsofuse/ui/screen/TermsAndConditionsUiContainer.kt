package au.com.zenroto.android.feature.solriria.termsofuse.ui.screen

import au.com.zenroto.android.feature.authentication.data.ISessionManager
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
import termsofuse.TermsErrorHandler
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Holds the consent screen's state. Every UI event is handled here and then passed to analytics in
 * afterUiEvent.
 */
@InjectConstructor
internal class TermsAndConditionsUiContainer(
    private val coroutineScope: CoroutineScope,
    private val termsAndConditionsManager: TermsAndConditionsManager,
    private val analyticsManager: TermsAndConditionsAnalyticsTracker,
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val solriRiaRepository: SolriRiaRepository,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
    private val sessionManager: ISessionManager,
) : UiContainer<Any, TermsAndConditionsUiContract.State>(TermsAndConditionsUiContract.State()),
    TermsAndConditionsUiContract {
    override val scope: CoroutineScope
        get() = coroutineScope

    init {
        // The toolbar flag is read once, when the container is built.
        updateState { copy(showToolbar = solriRiaFlowManager.shouldShowToolbar()) }
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is LinkClicked -> {
                // navigateTo keeps this Event until NavigationHandled sets it back to null.
                updateState { copy(navigateTo = Event(uiEvent.contentId)) }
            }

            is NavigationHandled -> {
                updateState { copy(navigateTo = null) }
            }

            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonUiState = null) }

            is OnTermsAndConditionsConsentChanged -> {
                updateState { copy(areTermsAndConditionAccepted = uiEvent.isConsentGiven) }
            }

            is OnPromotionConsentChanged -> {
                updateState { copy(isPromotionConsentGiven = uiEvent.isConsentGiven) }
            }

            is RetryClicked -> {
                // Retry starts a new fetch with its own loading state and does not cancel any
                // earlier fetch.
                fetchTermsAndConditions()
            }

            is Logout -> {
                coroutineScope.launch {
                    catchAndResolve(
                        flow {
                            // The Unit is emitted only after the Rx call completes, so loading is
                            // cleared only on success. Failures go through catchAndResolve and
                            // TermsErrorHandler.
                            sessionManager.login(uiEvent.activity).await()
                            emit(Unit)
                        }.onStart { updateState { copy(commonUiState = LoadingState()) } },
                        errorResolver,
                        unmodifiedAsResolved = true,
                        onCustomErrorHandler = TermsErrorHandler(this@TermsAndConditionsUiContainer),
                    ).collect {
                        updateState { copy(commonUiState = null) }
                    }
                }
            }

            is SubmitClicked -> {
                // Any earlier common UI state is cleared first, even when the consent check below
                // stops the submit.
                updateState { copy(commonUiState = null) }
                val currentState = stateFlow.value
                // Without terms consent nothing is sent and no loading state is shown.
                if (!currentState.areTermsAndConditionAccepted) return

                // The ids and opt-in are read before launching, so consent toggled during the
                // request does not change what is submitted.
                val termsAcceptedIds = currentState.termsAndConditions.map { it.contentId }
                val marketingOptIn = currentState.isPromotionConsentGiven

                coroutineScope.launch {
                    catchAndResolve(
                        flow {
                            // For every product except sign-up, the choices are saved through the
                            // terms service under the "ANDROID_APP" key.
                            when (solriRia.product) {
                                // sign-up keeps the choices for later instead of saving them now
                                Product.Signup -> {
                                    solriRiaRepository.termsIds = termsAcceptedIds
                                    solriRiaRepository.marketingOptIn = marketingOptIn
                                }

                                else -> {
                                    termsAndConditionsManager.termsService.value.updateTermsAndConditions(
                                        "ANDROID_APP",
                                        SaveTermsAndConditionsRequest(
                                            termsAcceptedIds,
                                            marketingOptIn,
                                        ),
                                    )
                                }
                            }

                            // isFinalStep is read from the current state when the flow runs, not
                            // from the snapshot above. Only the final step calls finalise(true),
                            // and that happens before the single emission.
                            if (!stateFlow.value.isFinalStep) {
                                emit(Unit)
                            } else {
                                solriRia.finalise(true)
                                emit(Unit)
                            }
                        }.onStart { updateState { copy(commonUiState = LoadingState()) } },
                        errorResolver,
                        unmodifiedAsResolved = true,
                        onCustomErrorHandler = TermsErrorHandler(this@TermsAndConditionsUiContainer),
                    ).collect {
                        // Runs once per successful submit. On failure the resolver decides the
                        // common UI state instead.
                        updateState { copy(commonUiState = null) }
                    }
                }
            }
        }
    }

    /**
     * Called with every UI event, including ones that change no state.
     */
    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    private fun fetchTermsAndConditions() {
        coroutineScope.launch {
            val termsAndConditionsFlow = flow {
                emit(termsAndConditionsManager.getTermsAndConditionsList())
            }.onStart { updateState { copy(commonUiState = LoadingState()) } }

            // Each entry's href is stored as the body.
            termsAndConditionsFlow.map { termsAndConditionsData ->
                termsAndConditionsData.map { tcData ->
                    TermsAndConditions(
                        contentId = tcData.contentId,
                        title = tcData.title,
                        body = tcData.href,
                    )
                }
            }
                .catch {
                    // A failed fetch is logged and the loading state is cleared, but the current
                    // terms list is left unchanged and no error state is set.
                    Timber.e(it)
                    updateState { copy(commonUiState = null) }
                }
                .collect { termsAndConditions ->
                    updateState { copy(commonUiState = null, termsAndConditions = termsAndConditions) }
                }
        }
    }
}
