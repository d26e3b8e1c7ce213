/*
 * Retrofit interface for three registration calls, each emitting one response or an error as an
 * RxJava Single; RegistrationManager calls the two path-token methods only with non-blank tokens.
 */
package au.com.zenroto.android.feature.onereg.registration.service

import au.com.zenroto.android.feature.onereg.registration.model.RegTokenRequest
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenResponse
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationResponse
import au.com.zenroto.android.feature.onereg.registration.model.TokenDetailsResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OneRegService {

    @Headers("DESCRIPTION: one reg check email status")
    @POST("registration/token")
    fun checkEmailStatus(@Body request: RegTokenRequest): Single<RegTokenResponse>

    /**
     * The token fills the {token} path segment of the v2 endpoint, and the details go as the
     * request body.
     */
    @Headers("DESCRIPTION: one reg register")
    @POST("registration/v2/{token}")
    fun register(@Path("token") token: String, @Body request: RegistrationDetails): Single<RegistrationResponse>

    /**
     * Plain GET with the token as a path segment; unlike the other two calls it sends no body.
     */
    @GET("registration/token/{token}")
    @Headers("DESCRIPTION: one reg get token details")
    fun getTokenDetails(@Path("token") token: String): Single<TokenDetailsResponse>
}
