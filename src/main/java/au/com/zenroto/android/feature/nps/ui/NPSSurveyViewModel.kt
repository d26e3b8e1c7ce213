/*
 * Drives the NPS survey screen and decides whether to offer the survey prompt. On creation it
 * copies the consignment id and EDD status from the saved navigation arguments into the survey UI
 * state, sets up a cancel-only top bar, and keeps mirroring the survey state's back-button flag
 * into that top bar. loadStartSurveyPrompt posts true to the prompt event, after a configured
 * delay, only when the user is logged in, the feature is on and enough days have passed since the
 * last completion and dismissal. Every other path posts false. Work runs in viewModelScope, so a
 * pending delay is cancelled when the view model is cleared.
 */
package au.com.zenroto.android.feature.nps.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.copy
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.nps.data.NPSManager
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContainer
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NPSSurveyViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var npsManager: NPSManager

    @Inject
    lateinit var uiContainer: NPSUiContainer

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var npsStartSurveyPromptLiveData: EventLiveData<Boolean>

    @Inject
    lateinit var npsSurveyLiveData: StateLiveData<Boolean>

    @Inject
    lateinit var topAppBarUiContainer: TopAppBarUiContainer

    init {
        uiContainer.subscribeToUiEvents()
        // Arguments are read as Any and stringified, so a missing "id" or "eddStatus" becomes the
        // text "null" rather than a null value.
        val id = savedStateHandle.get<Any>("id").toString()
        val eddStatus = savedStateHandle.get<Any>("eddStatus").toString()
        uiContainer.updateState { copy(consignmentId = id, eddStatus = eddStatus) }

        // Top bar without a navigation icon that can only be cancelled
        topAppBarUiContainer.subscribeToUiEvents()
        // The route mapper returns null for every route.
        val configuration = TopAppBarUiContract.BaseTopBarConfiguration(
            isNavigationVisible = false,
            canCancel = true,
            routeToTitleMapper = { null }
        )
        topAppBarUiContainer.updateState { copy(configuration = configuration) }

        // Keep the top bar in sync with the survey screen state
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled and reapplies hasBackButton on
            // each emitted state.
            uiContainer.stateFlow.collect { state ->
                topAppBarUiContainer.updateState { copy(hasBackButton = state.hasBackButton) }
            }
        }
    }

    fun loadStartSurveyPrompt() {
        // A missing config or a null day setting anywhere in this chain falls through to the final
        // false post.
        if (npsManager.credentialStore.isLoggedIn() && npsManager.appConfigManager.hasFeature("nps_survey")) {
            npsManager.appConfigManager.getConfig()?.let { appConfig ->
                appConfig.getNpsSurveyDaysAfterCompletion()?.let { daysAfterCompletion ->
                    appConfig.getNpsSurveyDaysAfterDismissal()?.let { daysAfterDismissal ->

                        val currentTime = Date().time
                        // An unset timestamp defaults to 0, so the check passes for any real
                        // clock. With a completion at T and 30 days configured, it passes only
                        // once now exceeds T + 2,592,000,000 ms. The comparison is strict, so
                        // reaching that sum exactly still blocks.
                        val canShowAfterCompletion =
                            npsManager.npsPreference.sharedPreferences.getLong("PREF_SURVEY_COMPLETION", 0L) + TimeUnit.DAYS.toMillis(daysAfterCompletion) < currentTime
                        val canShowAfterDismissal =
                            npsManager.npsPreference.sharedPreferences.getLong("PREF_SURVEY_DISMISSAL", 0L) + TimeUnit.DAYS.toMillis(daysAfterDismissal) < currentTime

                        // Don't display the prompt if it's present more frequently than the
                        // days after completion configuration allows
                        if (canShowAfterCompletion) {
                            // Only display the prompt if the user has not dismissed it within the
                            // days after dismissal configuration.
                            if (canShowAfterDismissal) {

                                // Wait for the configurable delay (in seconds) before showing the prompt.
                                viewModelScope.launch {
                                    // The config is fetched again here, and a null delay falls
                                    // back to 0 seconds. A value of 2.5 gives 2.5 * 1000 = 2500
                                    // ms, and toLong drops any fraction of a millisecond.
                                    val delay =
                                        npsManager.appConfigManager.getConfig()?.getNpsSurveyShowDelay()
                                            ?: 0.0
                                    kotlinx.coroutines.delay(
                                        (delay * TimeUnit.SECONDS.toMillis(1)).toLong()
                                    )
                                    // postValue hands the value to the main thread.
                                    npsStartSurveyPromptLiveData.postValue(true)
                                }

                                // Returning here skips the final false post, so observers get only
                                // the delayed true.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any login, feature, config or timing check fails.
        npsStartSurveyPromptLiveData.postValue(false)
    }
}
