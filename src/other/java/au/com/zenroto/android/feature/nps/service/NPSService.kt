/*
 * Retrofit interface that posts a survey submission as the request body to survey/v1/, relative to
 * the base URL, with a description header.
 */
package au.com.zenroto.android.feature.nps.service

import au.com.zenroto.microservice.survey.receive.model.SurveySubmitRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NPSService {

    @POST("survey/v1/")
    @Headers(
        "DESCRIPTION: submit nps result"
    )
    suspend fun submitResult(@Body request: SurveySubmitRequest)
}
