/*
 * Retrofit interface for the CSSO session path. A POST with credentials opens a session, and a
 * DELETE on the same path ends it.
 */
package au.com.zenroto.android.feature.authentication.service

import au.com.zenroto.android.feature.authentication.model.Credentials
import au.com.zenroto.android.feature.authentication.model.LoginResponse
import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@ExcludeAuthHeaders
interface AuthService {

    @POST("cssoapi/v2/session")
    @Headers("DESCRIPTION: csso session")
    fun getSession(@Body userCredentialBody: Credentials): Single<LoginResponse>

    /**
     * The response body is typed Any because AuthManager drops it with ignoreElement and keeps
     * only completion or error.
     */
    @DELETE("cssoapi/v2/session")
    @Headers("DESCRIPTION: csso logout")
    fun logout(
            @Header("AP_APP_ID") appId: String
    ): Single<Any>
}
