/*
 * Declares suspending Retrofit calls for a redirect session. getFingerPrint opens a session and
 * returns its fingerprint; the other calls put that fingerprint in the path to submit a
 * destination, create an order or fetch delivery estimates.
 */
package au.com.zenroto.android.feature.redirect.data.service

import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.RedirectDestination
import au.com.zenroto.android.feature.redirect.model.RedirectEstimate
import au.com.zenroto.android.feature.redirect.model.RedirectFingerPrintRequest
import au.com.zenroto.android.feature.redirect.model.RedirectResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RedirectService {

    @Headers("DESCRIPTION: redirect fingerprint")
    @POST("mypostredirect/session/{fingerprint}")
    suspend fun submitRedirectRequest(
        @Path("fingerprint") fingerPrint: String,
        @Body redirectDestination: RedirectDestination)

    /**
     * Posts the same RedirectDestination body as submitRedirectRequest, but to the order sub-path;
     * no response body is read.
     */
    @Headers("DESCRIPTION: redirect create order")
    @POST("mypostredirect/session/{fingerprint}/order")
    suspend fun createRedirectOrder(
            @Path("fingerprint") fingerPrint: String,
            @Body redirectDestination: RedirectDestination
    )

    @Headers("DESCRIPTION: redirect fingerprint")
    @POST("mypostredirect/session")
    suspend fun getFingerPrint(@Body request: RedirectFingerPrintRequest):FingerPrint

    /**
     * Sends the candidate postcodes and parses the reply as an array of per-article estimate
     * responses.
     */
    @Headers("DESCRIPTION: redirect estimate dater")
    @POST("mypostredirect/session/{fingerprint}/estimate")
    suspend fun estimateRedirectDate(
            @Path("fingerprint") fingerPrint: String,
            @Body redirectEstimate: RedirectEstimate
    ): Array<RedirectResponse.RedirectEddResponse>

}
