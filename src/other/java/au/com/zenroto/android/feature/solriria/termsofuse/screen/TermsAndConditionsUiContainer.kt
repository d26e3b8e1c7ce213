/*
 * Runs the terms-and-conditions step of a multi-step setup flow as an MVI state holder. On
 * creation it copies the step's progress and final-step flag into state, then loads the terms
 * list. UI events toggle consent flags, open or reset links and navigation, retry loading, log
 * out, or submit. Submitting sends consent to the service or, during sign-up, stores it in the
 * repository, then may finalise setup. Each async path runs as a flow in coroutineScope that sets
 * Loading on start and afterwards clears it, sets an error, or shows retry.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.screen

import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.data.Product
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager
import au.com.zenroto.android.feature.solriria.termsofuse.service.TermsAndConditionsService
import au.com.zenroto.android.feature.solriria.termsofuse.service.dto.SaveTermsAndConditionsRequest
import com.auth0.android.Auth0Exception
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor, and the container starts from a default State
 * before init adjusts it.
 */
@InjectConstructor
class TermsAndConditionsUiContainer(
    override val coroutineScope: CoroutineScope,
    private val termsAndConditionsManager: TermsAndConditionsManager,
    private val analyticsManager: TermsAndConditionsAnalyticsTracker,
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val solriRiaRepository: SolriRiaRepository,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia,
    private val sessionManager: ISessionManager,
) : UiContainer<Any, TermsAndConditionsUiContract.State>(
    TermsAndConditionsUiContract.State()
), TermsAndConditionsUiContract {

    /**
     * Step configuration is applied before fetching, so the progress and final-step flag are in
     * state before the load starts; a null configuration leaves state unchanged.
     */
    init {
        reduceState {
            val scopeState = solriRiaFlowManager.getStepConfiguration(Screen.TermsAndConditions)
            scopeState?.let {
                // isFinalStep stored here is what finaliseFlow reads later to decide whether to
                // finalise setup.
                copy(progress = it.progress, isFinalStep = it.isFinalStep)
            } ?: this
        }
        fetchTermsAndConditions()
    }

    override fun onEventReceived(event: Any) {
        // Every event handed to the container goes to the analytics tracker, with no filtering
        // here.
        analyticsManager.trackEvent(event)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        // The when is a statement without an else branch, so UI events not listed here are
        // ignored.
        when (uiEvent) {
            is TermsAndConditionsUiContract.UiEvent.LinkClicked ->
                reduceState { copy(isWebViewOpen = uiEvent.link) }
            is TermsAndConditionsUiContract.UiEvent.NavigationHandled ->
                reduceState { copy(isCompleted = false, isWebViewOpen = null) }
            is CommonUiEvent.CommonStateHandled -> reduceState { copy(commonState = CommonState.None) }
            is TermsAndConditionsUiContract.UiEvent.OnTermsAndConditionsConsentChanged ->
                reduceState { copy(areTermsAndConditionAccepted = uiEvent.value) }
            is TermsAndConditionsUiContract.UiEvent.OnPromotionConsentChanged ->
                reduceState { copy(isPromotionConsentGiven = uiEvent.value) }
            is TermsAndConditionsUiContract.UiEvent.RetryClicked -> fetchTermsAndConditions()
            is TermsAndConditionsUiContract.UiEvent.Logout -> {
                coroutineScope.launch {
                    flow {
                        // await suspends until the Rx logout call finishes; if it fails, the
                        // throwable reaches the catch below instead of emit.
                        sessionManager.logout(uiEvent.activity).await()
                        emit(Unit)
                    }.onStart {
                        reduceState { copy(commonState = CommonState.Loading) }
                    }.catch { throwable ->
                        reduceState {
                            // A failed logout is shown as a blocking error that the resolver
                            // builds from the throwable.
                            copy(
                                commonState = CommonState.Error(
                                    errorResolver.resolveErrorState(
                                        ErrorToStateResolver.ErrorWrapper(
                                            throwable,
                                            showBlocking = true
                                        )
                                    )
                                )
                            )
                        }
                    }.collect {
                        // A successful logout sets the same isCompleted flag as a successful
                        // submit, so both lead to the same navigation handling.
                        reduceState { copy(isCompleted = true, commonState = CommonState.None) }
                    }
                }
            }
            is TermsAndConditionsUiContract.UiEvent.SubmitClicked -> {
                // The error flag is set to the opposite of the acceptance flag, so an unaccepted
                // submit shows the error and sends nothing, while an accepted one clears it.
                reduceState { copy(isTermsNotAcceptedErrorShown = !areTermsAndConditionAccepted) }
                // The ids and promotion flag are copied into locals before launch, so a checkbox
                // change during the request does not change what is sent.
                val state = stateFlow.value
                if (state.areTermsAndConditionAccepted) {
                    val termsIds = state.termsAndConditions.map { it.termsId }
                    val isPromotionConsentGiven = state.isPromotionConsentGiven
                    coroutineScope.launch {
                        finaliseFlow(termsIds, isPromotionConsentGiven).onStart {
                            reduceState { copy(commonState = CommonState.Loading) }
                        }.catch { throwable ->
                            if (throwable is Auth0Exception) {
                                // An Auth0Exception is treated as completion rather than shown as
                                // an error; every other throwable becomes a blocking error state.
                                reduceState { copy(isCompleted = true, commonState = CommonState.None) }
                            } else {
                                reduceState {
                                    copy(
                                        commonState = CommonState.Error(
                                            errorResolver.resolveErrorState(
                                                ErrorToStateResolver.ErrorWrapper(
                                                    throwable,
                                                    showBlocking = true
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        }.collect {
                            reduceState {
                                copy(
                                    isCompleted = true,
                                    commonState = CommonState.None
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so RetryClicked and init can both trigger it; each call launches its own collection.
     */
    fun fetchTermsAndConditions() {
        coroutineScope.launch {
            flow {
                emit(termsAndConditionsManager.getTermsAndConditions())
            }.onStart {
                reduceState { copy(commonState = CommonState.Loading) }
            }.map { termsAndConditions ->
                termsAndConditions.map {
                    // Each item from the manager becomes a UI model built from its contentId,
                    // title and href.
                    TermsAndConditionsUiContract.TermsAndConditions(it.contentId, it.title, it.href)
                }
            }.catch { throwable ->
                Timber.e(throwable)
                // A load failure is logged and only shows retry; no error dialog is set.
                reduceState { copy(isRetryShown = true, commonState = CommonState.None) }
            }.collect {
                // An empty list is handled like a failure: retry is shown and any previously
                // loaded terms stay in state.
                if (it.isEmpty()) {
                    reduceState { copy(isRetryShown = true, commonState = CommonState.None) }
                } else {
                    reduceState {
                        copy(
                            isRetryShown = false,
                            termsAndConditions = it,
                            commonState = CommonState.None
                        )
                    }
                }
            }
        }
    }

    /**
     * The flow is cold, so none of this runs until SubmitClicked collects it, and it emits one
     * Unit after all its work.
     */
    private fun finaliseFlow(termsIds: List<String>, isPromotionConsentGiven: Boolean) = flow {
        // Products other than Signup send consent at once. If the service value is not a
        // TermsAndConditionsService, the cast throws ClassCastException, which the submit catch
        // turns into an error state.
        if (solriRia.product != Product.Signup) {
            (termsAndConditionsManager.termsAndConditionsService.value as TermsAndConditionsService).updateTermsAndConditions(
                "ANDROID_APP",
                SaveTermsAndConditionsRequest(termsIds, isPromotionConsentGiven)
            )
        } else {
            // During sign-up the consent is kept locally and sent with the rest of the setup
            solriRiaRepository.termsAndConditions = termsIds
            solriRiaRepository.isPromotionConsentGiven = isPromotionConsentGiven
        }
        // The final-step flag is read from current state when the flow runs, using the value set
        // in init.
        if (stateFlow.value.isFinalStep) {
            solriRia.finaliseSetup(true)
        }
        // Emitting only after saving and any finalising means collect marks the step complete only
        // when every earlier call returned without throwing.
        emit(Unit)
    }
}
