/*
 * Wraps the score and improvement-question error captions as top-level composable lambdas, each
 * created once with its own fixed key.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.runtime.internal.ComposableLambdaImpl

val scoreErrorLambda = ComposableLambdaImpl(-758182874, false, NPSSurveyScoreErrorLambda.instance)

val improvementQuestionErrorLambda = ComposableLambdaImpl(-1431363299, false, NPSSurveyImprovementQuestionErrorLambda.instance)
