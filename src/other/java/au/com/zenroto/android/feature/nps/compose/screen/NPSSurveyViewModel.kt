/*
 * Decides whether to prompt for the NPS survey and records submitted results.
 * loadStartSurveyPrompt posts false or, after a configured delay, true to the prompt event, based
 * on login, a feature flag, two day windows from config and stored completion and dismissal times.
 * submitResult looks up the consignment synchronously, then submits in the background and stores
 * the completion time that later prompt checks read. The injected fields must be set before either
 * method runs.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.nps.model.NPSResult
import au.com.zenroto.android.feature.nps.service.NPSManager
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.ITrackManager
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NPSSurveyViewModel : BaseViewModel() {

  @Inject
  lateinit var logger: ILogger

  @Inject
  lateinit var npsManager: NPSManager

  @Inject
  lateinit var trackManager: ITrackManager<Consignment>

  @Inject
  lateinit var defaultDispatcher: CoroutineDispatcher

  @Inject
  lateinit var npsSurveyLiveData: StateLiveData<Boolean>

  @Inject
  lateinit var npsStartSurveyPromptLiveData: EventLiveData<Boolean>

  lateinit var npsResultState: MutableState<NPSResult>

  val uiState = mutableStateOf(UIState(0))
  val isSurveyShown = mutableStateOf(false)

  val npsResultLiveData: EventLiveData<NPSResult> = EventLiveData()
  val selectionLiveData: EventLiveData<IntArray> = EventLiveData()
  val npsDismissLiveData: EventLiveData<Boolean> = EventLiveData()

  fun loadStartSurveyPrompt() {
    npsManager.apply {
      if (!credentialStore.isLoggedIn() ||
        !appConfigManager.isFeatureEnabled("nps_survey")
      ) {
        // Returning from the apply block ends the check early with a false prompt.
        return@apply npsStartSurveyPromptLiveData.postValue(false)
      }

      val config = appConfigManager.getConfig()
      val daysAfterCompletion = config?.npsSurveyDaysAfterCompletion
      val daysAfterDismissal = config?.npsSurveyDaysAfterDismissal
      // Both windows must be configured, otherwise the prompt is not shown.
      if (daysAfterCompletion == null || daysAfterDismissal == null) {
        return@apply npsStartSurveyPromptLiveData.postValue(false)
      }

      val currentTimeInMillis = Date().time

      // Both windows must have passed. Missing timestamps default to 0, so a user who never
      // completed or dismissed qualifies. Example: completed at day 100 with a 30-day window,
      // prompt only after day 130.
      if (npsPreference.sharedPreferences.getLong("PREF_SURVEY_COMPLETION", 0L) +
        TimeUnit.DAYS.toMillis(daysAfterCompletion) < currentTimeInMillis &&
        npsPreference.sharedPreferences.getLong("PREF_SURVEY_DISMISSAL", 0L) +
        TimeUnit.DAYS.toMillis(daysAfterDismissal) < currentTimeInMillis
      ) {
        viewModelScope.launch {
          val showDelaySeconds = npsManager.appConfigManager.getConfig()?.npsSurveyShowDelay ?: 0.0
          // The delay is in fractional seconds: 1.5 gives 1500 ms, and no config gives 0 and posts
          // at once.
          val showDelayMillis = (showDelaySeconds * TimeUnit.SECONDS.toMillis(1)).toLong()
          delay(showDelayMillis)
          npsStartSurveyPromptLiveData.postValue(true)
        }
        return@apply
      }
      npsStartSurveyPromptLiveData.postValue(false)
    }
  }

  fun submitResult(
    npsResult: NPSResult,
    npsTime: Date?,
    eventName: String?,
    consignmentId: String?
  ) {
    // blockingGet blocks the calling thread until the lookup finishes, despite subscribeOn.
    val consignment = trackManager
      .findLocalConsignment(consignmentId)
      .subscribeOn(Schedulers.io())
      .blockingGet()

    // This scope is separate from viewModelScope, so clearing the ViewModel does not cancel the
    // submission.
    CoroutineScope(defaultDispatcher + Job()).launch {
      try {
        if (consignment != null) {
          npsManager.submitSurvey(npsResult, consignment, npsTime, eventName)
        }
        // Stored even when no consignment was found, so the completion window still starts.
        npsManager.npsPreference.sharedPreferences.edit()
          .putLong("PREF_SURVEY_COMPLETION", Date().time)
          .apply()
      } catch (throwable: Throwable) {
        // Errors are logged, not rethrown. If submitSurvey throws, the completion time is not
        // saved.
        logger.recordException(throwable)
      }
    }
  }

}
