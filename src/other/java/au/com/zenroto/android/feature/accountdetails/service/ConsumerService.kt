/*
 * Declares two Retrofit calls to the same consumer profile endpoint, one returning an Observable
 * and one a Flow. Both send the "csso profile" description header and use the cache key that
 * CAMManager reads back.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.accountdetails.model.CSSOProfile
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Headers

interface ConsumerService {

    @GET("consumerprofile/v1/consumer")
    @Headers("DESCRIPTION: csso profile")
    @Cacheable(key = "csso profile")
    fun getProfile(): Observable<CSSOProfile>


    @GET("consumerprofile/v1/consumer")
    @Headers("DESCRIPTION: csso profile")
    @Cacheable(key = "csso profile")
    fun getProfileFlow(): Flow<CSSOProfile>
}
