/*
 * Defines the NPS screen's state and the events that drive it. The container never changes State
 * directly; it makes copies of it. Every error flag starts false except hasRecommendationError,
 * which starts true.
 */
package au.com.zenroto.android.feature.nps.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.nps.R
import au.com.zenroto.android.feature.nps.model.NPSResult

interface NPSUiContract {

    /**
     * consignmentId and eddStatus default to null, and Submit sends those as the text "null".
     * currentPage 0 is the first page.
     */
    data class State(
        val consignmentId: String? = null,
        val eddStatus: String? = null,
        val mustConfirmLogout: Boolean = false,
        val commonState: CommonState = CommonState.None,
        val npsStartSurveyPrompt: Boolean = false,
        val hasScoreError: Boolean = false,
        val hasBackButton: Boolean = false,
        val hasFeedbackTextError: Boolean = false,
        val hasNumberError: Boolean = false,
        val hasReasonError: Boolean = false,
        val hasRecommendationError: Boolean = true,
        val npsResult: NPSResult? = null,
        val onSendResultSuccessful: Boolean = false,
        val onBackPressed: Boolean = false,
        val currentPage: Int = 0,
        val surveyEmojis: List<NPSOption.ImageOption> =
            listOf(
                NPSOption.ImageOption(1, R.drawable.ic_super_unsatisfied),
                NPSOption.ImageOption(2, R.drawable.ic_unsatisfied),
                NPSOption.ImageOption(3, R.drawable.ic_neutral),
                NPSOption.ImageOption(4, R.drawable.ic_satisfied),
                NPSOption.ImageOption(5, R.drawable.ic_super_satisfied)
            )
    ) : BaseState

    interface UiEvent {

        /**
         * Clears onBackPressed after the screen has handled a back press.
         */
        object BackHandled : BaseUiEvent

        /**
         * Next and Submit have different default uiTags, so the config can make the text on each
         * page mandatory separately.
         */
        data class Next(
            val selectedNumber: Int?,
            val text: String?,
            val uiTag: String = "feedback_input_area"
        ) : BaseUiEvent

        data class SetBackButton(val isVisible: Boolean) : BaseUiEvent

        /**
         * A null selectedScore causes hasNumberError, and the result is not sent.
         */
        data class Submit(
            val selectedScore: Int?,
            val text: String?,
            val uiTag: String = "nps_survey_improvement_feedback"
        ) : BaseUiEvent
    }
}
