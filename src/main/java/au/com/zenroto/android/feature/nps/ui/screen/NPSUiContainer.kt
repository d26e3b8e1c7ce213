/*
 * Handles the NPS survey's UI events as state updates for a two-step flow. Next checks the first
 * page's score and text and moves currentPage forward. Submit checks the second page, merges its
 * score and reason into the npsResult that Next stored, and sends it in a coroutine. Text is
 * required only when the app config's mandatory list contains the event's uiTag. Submit sends
 * nothing unless Next has stored a result first. BackClicked raises onBackPressed as a one-shot
 * flag, which stays set until a BackHandled event clears it.
 */
package au.com.zenroto.android.feature.nps.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract.UiEvent.BackClicked
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.nps.data.NPSManager
import au.com.zenroto.android.feature.nps.model.NPSResult
import au.com.zenroto.android.feature.nps.ui.NPSAnalyticsManager
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract.UiEvent.BackHandled
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract.UiEvent.Next
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract.UiEvent.SetBackButton
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract.UiEvent.Submit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toothpick.InjectConstructor
import java.util.Date

@InjectConstructor
class NPSUiContainer(
    private val npsManager: NPSManager,
    private val logger: ILogger,
    private val analyticsManager: NPSAnalyticsManager,
    private val coroutineScope: CoroutineScope
) : UiContainer<Any, NPSUiContract.State>(NPSUiContract.State()) {

    /**
     * Passes every event to the analytics manager for tracking.
     */
    override fun afterUiEvent(event: Any) {
        analyticsManager.trackUiEvent(event)
    }

    /**
     * Uses the injected scope as the container's scope, and Submit launches its work on that same
     * scope.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is Next -> {
                val hasScoreError = uiEvent.selectedNumber == null
                val isTextEmpty = uiEvent.text.isNullOrEmpty()
                // A missing config or list gives null, and comparing with == true turns that into
                // false, so no text error is raised in that case.
                val hasTextError = npsManager.appConfigManager.getConfig()?.getNpsMandatoryList()?.contains(
                    uiEvent.uiTag) == true && isTextEmpty
                // For example, selectedNumber 4 with empty text and a tag not in the list gives no
                // errors, so page 0 becomes page 1.
                val onSendResultSuccessful = !(hasScoreError || hasTextError)
                updateState { copy(hasScoreError = hasScoreError, hasFeedbackTextError = hasTextError) }
                // The input is stored even when it fails the checks; only the page change depends
                // on the checks passing.
                updateState {
                    copy(
                        npsResult = NPSResult(null, uiEvent.selectedNumber, uiEvent.text),
                        currentPage = if (onSendResultSuccessful) currentPage + 1 else currentPage,
                    )
                }
            }

            is Submit -> {
                val hasNumberError = uiEvent.selectedScore == null
                val isTextEmpty = uiEvent.text.isNullOrEmpty()
                // This applies the same mandatory-text rule as Next, but matches on Submit's own
                // default tag.
                val hasReasonError = npsManager.appConfigManager.getConfig()?.getNpsMandatoryList()?.contains(
                    uiEvent.uiTag) == true && isTextEmpty
                if (hasNumberError || hasReasonError) {
                    updateState { copy(hasNumberError = hasNumberError, hasReasonError = hasReasonError) }
                } else {
                    updateState { copy(commonState = CommonState.Loading) }
                    // apply changes the NPSResult held in state in place rather than copying it,
                    // so state also sees the new score and reason.
                    val npsResult = state.value.npsResult?.apply {
                        score = uiEvent.selectedScore
                        effortScoreReason = uiEvent.text
                    }
                    if (npsResult != null) {
                        val completedDate = Date()
                        // The string templates turn a null field into the text "null" instead of
                        // leaving the value empty.
                        val eddStatus = "${state.value.eddStatus}"
                        val consignmentId = "${state.value.consignmentId}"
                        coroutineScope.launch {
                            try {
                                // Loading is cleared as soon as the coroutine starts, before the
                                // submit call returns.
                                updateState { copy(commonState = CommonState.None) }
                                npsManager.submitNpsResult(npsResult, consignmentId, completedDate, eddStatus)
                                // Remember when the survey was completed
                                npsManager.npsPreference.sharedPreferences.edit()
                                    .putLong("PREF_SURVEY_COMPLETION", Date().time).apply()
                                // This flag is set only if both the submit and the preference
                                // write finish without throwing.
                                updateState { copy(onSendResultSuccessful = true) }
                            } catch (throwable: Throwable) {
                                // Any failure is logged and the state is left as it was, so
                                // onSendResultSuccessful stays false.
                                logger.recordException(throwable)
                            }
                        }
                    }
                }
            }

            is SetBackButton -> updateState { copy(hasBackButton = uiEvent.isVisible) }

            is BackClicked -> updateState { copy(onBackPressed = true) }

            is BackHandled -> updateState { copy(onBackPressed = false) }
        }
    }
}
