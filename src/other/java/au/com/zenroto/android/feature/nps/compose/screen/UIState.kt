/*
 * Holds the survey screen's error flags and the emoji options it shows.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import au.com.zenroto.android.R

/**
 * hasRecommendationError starts true while every other error flag starts false; surveyEmojis pairs
 * values 1 to 5 with drawables numbered 0 to 4.
 */
data class UIState(
    val hasScoreError: Boolean = false,
    val hasFeedbackTextError: Boolean = false,
    val hasNumberError: Boolean = false,
    val hasReasonError: Boolean = false,
    val hasRecommendationError: Boolean = true,
    val surveyEmojis: List<NPSOption.ImageOption> = listOf(
        NPSOption.ImageOption(1, R.drawable.ic_nps_score_0),
        NPSOption.ImageOption(2, R.drawable.ic_nps_score_1),
        NPSOption.ImageOption(3, R.drawable.ic_nps_score_2),
        NPSOption.ImageOption(4, R.drawable.ic_nps_score_3),
        NPSOption.ImageOption(5, R.drawable.ic_nps_score_4)
    )
)
