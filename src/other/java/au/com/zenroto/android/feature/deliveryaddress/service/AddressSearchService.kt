/*
 * Declares the Retrofit endpoint for address matching in two forms, a suspending call and a Call
 * for blocking use. Both POST an AmeRequest to the same path, with the key passed per call as an
 * AUTH-KEY header.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AmeRequest
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AmeResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@ExcludeAuthHeaders
interface AddressSearchService {
    /**
     * The nullable return lets an empty response body reach the caller as null instead of failing.
     */
    @Headers("DESCRIPTION: get address ame")
    @POST("ame/api/v2/address")
    suspend fun findAddress(
        @Body request: AmeRequest,
        @Header("AUTH-KEY") authKey: String
        ): AmeResponse?

    @Headers("DESCRIPTION: get address ame")
    @POST("ame/api/v2/address")
    fun findAddressSync(
        @Body request: AmeRequest,
        @Header("AUTH-KEY") authKey: String
    ): Call<AmeResponse>
}
