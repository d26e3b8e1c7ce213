package au.com.zenroto.android.feature.solriria.capturemobile.screen

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.data.Screen
import com.auth0.android.Auth0Exception
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor
import java.util.regex.Pattern

@InjectConstructor
internal class CaptureMobileUiContainer(
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: CaptureMobileAnalyticsTracker,
    private val solriRiaRepository: SolriRiaRepository,
    private val solriRiaFlowManager: SolriRiaFlowManager,
    private val errorResolver: ErrorToStateResolver,
    private val solriRia: SolriRia
) : UiContainer<Any, CaptureMobileUiContract.State>(
    CaptureMobileUiContract.State("04", null, false, false, true, false, false, CommonState.None, 0.0f)
), CaptureMobileUiContract {

    init {
        reduceState {
            solriRiaFlowManager.stepConfiguration(Screen.CaptureMobile)?.let { stepConfig ->
                copy(
                    hasBackButton = !stepConfig.hideBackButton,
                    isSkippable = stepConfig.skippable,
                    isFinalStep = stepConfig.isFinalStep,
                    progress = stepConfig.progress
                )
            } ?: this
        }
    }

    override val scope: CoroutineScope
        get() = coroutineScope

    override fun onEventReceived(event: Any) {
        analyticsTracker.trackAnalytics(event)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is UiEvent.MobileHintSelected -> {
                reduceState {
                    copy(
                        mobileNumber = uiEvent.value.normalizeMobile()
                    )
                }
            }
            is UiEvent.MobileUpdated -> {
                reduceState {
                    copy(
                        mobileNumber = uiEvent.value
                    )
                }
            }
            is UiEvent.VerifyButtonClicked -> {
                reduceState {
                    val mobile = mobileNumber.normalizeMobile()
                    val errorStringId =
                        if (!Pattern.matches("^04\\d{8}\$", mobile)) {
                            analyticsTracker.trackState(
                                R.string.analytics_alert,
                                R.string.analytics_pl_onboarding_invalid_mobile
                            )
                            R.string.verify_mobile_mobile_number_error
                        } else {
                            solriRiaRepository.mobileNumber = mobile
                            null
                        }
                    copy(
                        mobileNumber = errorStringId?.let { mobileNumber } ?: mobile,
                        validationError = errorStringId,
                        isCompleted = errorStringId == null
                    )
                }
            }
            is UiEvent.SkipButtonClicked -> {
                solriRiaRepository.mobileNumber = null
                coroutineScope.launch {
                    flow {
                        if (stateFlow.value.isFinalStep) {
                            // More than one step configuration means a multi-persona setup.
                            val isMultiPersona = (solriRiaFlowManager.stepConfigurations?.size
                                ?: 0) > 1
                            solriRia.finaliseSetup(isMultiPersona = isMultiPersona)
                        }
                        emit(Unit)
                    }.onStart {
                        // Only the final step shows a loading state while finalising
                        if (stateFlow.value.isFinalStep) {
                            reduceState { copy(commonState = CommonState.Loading) }
                        }
                    }.catch { cause ->
                        if (cause is Auth0Exception) {
                            reduceState {
                                copy(
                                    isSkipped = true,
                                    commonState = CommonState.None
                                )
                            }
                        } else {
                            reduceState {
                                copy(
                                    commonState = CommonState.Error(
                                        errorResolver.resolveErrorState(
                                            ErrorToStateResolver.ErrorWrapper(
                                                cause,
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
                                isSkipped = true,
                                commonState = CommonState.None
                            )
                        }
                    }
                }
            }
            UiEvent.NavigationHandled -> {
                reduceState { copy(isSkipped = false, isCompleted = false) }
            }
            else -> Unit
        }
    }

    private fun String.normalizeMobile(): String {
        // Drops every '+' that is not the first character and any other non-digit characters
        var mobile = replace("(?<=.)\\+|[^0-9+]+".toRegex(), "")
        countryCodePatterns.forEach { pattern ->
            mobile = mobile.replace(pattern.toRegex(), "0")
        }
        return mobile
    }

    companion object {
        private val countryCodePatterns = arrayOf("^\\+61", "^61")
    }
}
