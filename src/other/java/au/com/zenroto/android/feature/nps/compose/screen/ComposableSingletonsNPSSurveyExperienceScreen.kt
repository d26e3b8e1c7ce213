/*
 * Wraps the mandatory-answer and extra-feedback error captions as top-level composable lambdas,
 * each created once with a fixed key.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.runtime.internal.ComposableLambdaImpl

val mandatoryErrorLambda = ComposableLambdaImpl(418731736, false, NPSSurveyExperienceMandatoryErrorLambda.instance)

val extraFeedbackErrorLambda = ComposableLambdaImpl(716231233, false, NPSSurveyExperienceExtraFeedbackErrorLambda.instance)
