/*
 * Declares a Retrofit POST that saves terms and conditions choices, with the Caller header value
 * passed in on each call.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.service

import au.com.zenroto.android.feature.solriria.termsofuse.service.dto.SaveTermsAndConditionsRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TermsAndConditionsService {

    /**
     * This fixed header goes on every call, and the relative path resolves against the Retrofit
     * base URL.
     */
    @Headers("DESCRIPTION: customer setup save tncs")
    @POST("product-tnc/v1/tnc")
    suspend fun updateTermsAndConditions(
        @Header("Caller") caller: String,
        @Body request: SaveTermsAndConditionsRequest
    )
}
