/*
 * Retrofit interface that POSTs a save request to product-tnc/v1/tnc, sending the caller as the
 * Caller header plus a fixed DESCRIPTION header, and expects no body back.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data.service

import au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto.SaveTermsAndConditionsRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TermsAndConditionsService {

    @Headers("DESCRIPTION: customer setup save tncs")
    @POST("product-tnc/v1/tnc")
    suspend fun updateTermsAndConditions(
        @Header("Caller") caller: String,
        @Body request: SaveTermsAndConditionsRequest
    )

}
