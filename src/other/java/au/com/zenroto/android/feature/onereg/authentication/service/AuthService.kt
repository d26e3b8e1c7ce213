/*
 * Retrofit declaration of three calls on cssoapi/v2/session: creating a session from credentials,
 * migrating a user through the mobile path, and deleting the session. The interface is marked
 * ExcludeAuthHeaders, each call is marked ExcludeAccessToken, and each sends a DESCRIPTION header.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import au.com.zenroto.android.feature.authentication.model.CSSOLogout
import au.com.zenroto.android.feature.authentication.model.Credentials
import au.com.zenroto.android.feature.authentication.model.LoginResponse
import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@ExcludeAuthHeaders
interface AuthService {

    /**
     * Returns a Single, so the request is made only when it is subscribed.
     */
    @ExcludeAccessToken
    @Headers("DESCRIPTION: csso session")
    @POST("cssoapi/v2/session")
    fun getSession(
        @Body credentials: Credentials,
    ): Single<LoginResponse>

    /**
     * As a suspend function returning the raw Response, it leaves callers to check the status and
     * read or close the body.
     */
    @ExcludeAccessToken
    @Headers("DESCRIPTION: migrate csso user")
    @POST("cssoapi/v2/session/mobile")
    suspend fun migrate(
        @Header("AP_APP_ID") appId: String,
        @Body credentials: Credentials,
    ): Response<ResponseBody>

    /**
     * Sends only the AP_APP_ID header, with no body or credentials.
     */
    @ExcludeAccessToken
    @Headers("DESCRIPTION: csso logout")
    @DELETE("cssoapi/v2/session")
    fun logout(
        @Header("AP_APP_ID") appId: String,
    ): Single<CSSOLogout>
}
