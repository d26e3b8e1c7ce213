/*
 * Declares the suspend HTTP calls of a redirect session, which Retrofit turns into an
 * implementation. Every call after the first takes the fingerprint string that the first call
 * returns as a path segment. Each method sends a DESCRIPTION header naming the call.
 */
package au.com.zenroto.android.feature.redirect.service

import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.RedirectDestination
import au.com.zenroto.android.feature.redirect.model.RedirectEstimate
import au.com.zenroto.android.feature.redirect.model.RedirectFingerPrintRequest
import au.com.zenroto.android.feature.redirect.model.RedirectResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Endpoints for redirect sessions, orders and delivery date estimates.
 */
interface RedirectService {

    @Headers(value = ["DESCRIPTION: redirect fingerprint"])
    @POST("mypostredirect/session")
    suspend fun getFingerPrint(
        @Body trackingRequest: RedirectFingerPrintRequest
    ): FingerPrint

    /**
     * Returns Unit, so finishing without an exception is the only sign of success.
     */
    @Headers(value = ["DESCRIPTION: redirect create order"])
    @POST("mypostredirect/session/{fingerprint}/order")
    suspend fun createRedirectOrder(
        @Path("fingerprint") fingerprint: String,
        @Body redirectDestination: RedirectDestination
    )

    @Headers(value = ["DESCRIPTION: redirect fingerprint"])
    @POST("mypostredirect/session/{fingerprint}")
    suspend fun submitRedirectRequest(
        @Path("fingerprint") fingerprint: String,
        @Body redirectDestination: RedirectDestination
    )

    /**
     * The response is decoded straight into an array of RedirectEddResponse, and the view model
     * keeps this array per tracking number.
     */
    @Headers(value = ["DESCRIPTION: redirect estimate dater"])
    @POST("mypostredirect/session/{fingerprint}/estimate")
    suspend fun estimateRedirectDate(
        @Path("fingerprint") fingerprint: String,
        @Body redirectEstimate: RedirectEstimate
    ): Array<RedirectResponse.RedirectEddResponse>
}
