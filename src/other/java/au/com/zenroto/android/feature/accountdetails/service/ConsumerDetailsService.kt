/*
 * Declares one Retrofit endpoint for consumer details three times, once for each call style:
 * suspend, Observable and Flow. All three use the same path, the same fixed filter query, header
 * and cache key.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.accountdetails.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ConsumerDetailsService {

    /**
     * The apcn argument fills the path segment, so apcn "123" requests
     * consumer-details/v1/consumers/123 with the same filter. The cache key must match the string
     * ConsumerDetailsManager reads.
     */
    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    suspend fun getConsumerDetails(@Path("apcn") apcn: String): ConsumerDetailsResponse

    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    fun getConsumerDetailsRx(@Path("apcn") apcn: String): Observable<ConsumerDetailsResponse>

    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    fun getConsumerDetailsFlow(@Path("apcn") apcn: String): Flow<ConsumerDetailsResponse>

}
