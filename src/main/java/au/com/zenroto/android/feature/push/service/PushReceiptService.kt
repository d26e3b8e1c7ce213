/*
 * Declares one suspending Retrofit POST that publishes a push receipt; it returns the raw Response
 * so callers can inspect the status, and is annotated with IgnoreAuth0TokenException.
 */
package au.com.zenroto.android.feature.push.service

import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.microservice.pnr.model.PushReceiptRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushReceiptService {
    @POST("pushnotificationreceipt/v1/publish")
    @Headers("DESCRIPTION: push receipt")
    @IgnoreAuth0TokenException
    suspend fun sendPushReceipt(@Body request: PushReceiptRequest): Response<Unit>
}
