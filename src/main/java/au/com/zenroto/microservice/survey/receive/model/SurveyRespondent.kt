/*
 * Serializable respondent record holding responses plus start and completion dates as Long.
 */
package au.com.zenroto.microservice.survey.receive.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyRespondent(
    val completedDate: Long,
    val startedDate: Long,
    val responses: Responses
)
