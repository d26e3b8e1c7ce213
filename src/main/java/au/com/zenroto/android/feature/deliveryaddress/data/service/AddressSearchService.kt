package au.com.zenroto.android.feature.deliveryaddress.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.AmeRequest
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.AmeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Address lookup through the AME address API
 */
@ExcludeAuthHeaders
interface AddressSearchService {

    /**
     * @param request - [AmeRequest] set of search parameters
     * @param authKey - Authentication key sent in the AUTH-KEY header
     */
    @POST("ame/api/v2/address")
    @Headers("DESCRIPTION: get address ame")
    suspend fun findAddress(
        @Body request: AmeRequest,
        @Header("AUTH-KEY") authKey: String
    ): AmeResponse

    /**
     * Same endpoint as findAddress, returned as a Call the caller must execute or enqueue.
     * ExcludeAuthHeaders on the interface covers both, so AUTH-KEY is the only key sent.
     */
    @POST("ame/api/v2/address")
    @Headers("DESCRIPTION: get address ame")
    fun findAddressSync(
        @Body request: AmeRequest,
        @Header("AUTH-KEY") authKey: String
    ): Call<AmeResponse>
}
