/*
 * Serializable request body pairing a survey name with its respondent.
 */
package au.com.zenroto.microservice.survey.receive.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveySubmitRequest(
  val surveyName: String,
  val surveyRespondent: SurveyRespondent
)
