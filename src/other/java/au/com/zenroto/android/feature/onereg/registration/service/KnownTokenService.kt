/*
 * Retrofit interface for one POST that sends a known-token request body, puts the given key in the
 * AUTH-KEY header, and emits one response as an RxJava Single.
 */
package au.com.zenroto.android.feature.onereg.registration.service

import au.com.zenroto.android.feature.onereg.registration.model.KnownTokenRequest
import au.com.zenroto.android.feature.onereg.registration.model.KnownTokenResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface KnownTokenService {

    @Headers("DESCRIPTION: known token")
    @POST("knowntoken/v1/")
    fun create(@Body request: KnownTokenRequest, @Header("AUTH-KEY") apiKey: String): Single<KnownTokenResponse>
}
