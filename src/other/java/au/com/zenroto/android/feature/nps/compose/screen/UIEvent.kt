/*
 * Defines the events a survey screen can emit: submitting or advancing with an optional score and
 * text, back-button visibility, and a launch that carries a string resource id.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import au.com.zenroto.android.R

interface UIEvent {
    data class Submit(val selectedScore: Int?, val text: String?, val uiTag: String = "nps_survey_improvement_feedback") : UIEvent
    data class Next(val selectedNumber: Int?, val text: String?, val uiTag: String = "feedback_input_area") : UIEvent
    data class BackButton(val isVisible: Boolean) : UIEvent
    data class ScreenLaunch(val arg: Int = R.string.analytics_nps_ces_survey) : UIEvent
}
