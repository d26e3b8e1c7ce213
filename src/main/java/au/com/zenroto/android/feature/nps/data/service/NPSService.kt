/*
 * Declares the Retrofit endpoint that posts a survey submission as the request body, suspending
 * until done.
 */
package au.com.zenroto.android.feature.nps.data.service

import au.com.zenroto.microservice.survey.receive.model.SurveySubmitRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NPSService {

    @Headers("DESCRIPTION: submit nps result")
    @POST("survey/v1/")
    suspend fun submitResult(@Body request: SurveySubmitRequest)
}
