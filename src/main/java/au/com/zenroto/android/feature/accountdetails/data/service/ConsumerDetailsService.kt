/*
 * Declares Retrofit calls that fetch one consumer's details. Every method targets the same GET
 * path with the apcn put into it and a fixed filter for mobiles, addresses and emails. All four
 * send the same DESCRIPTION header and Cacheable key. They differ in how the result is delivered:
 * as a suspend result, a Flow or an RxJava3 Observable.
 */
package au.com.zenroto.android.feature.accountdetails.data.service

import au.com.zenroto.android.feature.accountdetails.data.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ConsumerDetailsService {

    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    suspend fun getConsumerDetails(@Path("apcn") apcn: String): ConsumerDetailsResponse

    @IgnoreAuth0TokenException
    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    suspend fun getConsumerDetailsInBackground(@Path("apcn") apcn: String): ConsumerDetailsResponse

    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    fun getConsumerDetailsFlow(@Path("apcn") apcn: String): Flow<ConsumerDetailsResponse>

    @Headers("DESCRIPTION: consumer details")
    @Cacheable(key = "consumer details")
    @GET("consumer-details/v1/consumers/{apcn}?filter=mobiles,addresses,emails")
    fun getConsumerDetailsRx(@Path("apcn") apcn: String): Observable<ConsumerDetailsResponse>
}
