/*
 * Declares a Retrofit call that posts a username and password, with an AP_APP_ID header, to the
 * CSSO mobile session endpoint.
 */
package au.com.zenroto.android.feature.auth0.data.service

import au.com.zenroto.android.feature.auth0.data.service.dto.Credentials
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@ExcludeAuthHeaders
interface Auth0MigrationService {
    /**
     * Returns the raw Response, so a non-2xx status does not throw and the caller must check the
     * status and read the body itself.
     */
    @Headers("DESCRIPTION: migrate csso user")
    @ExcludeAccessToken
    @POST("cssoapi/v2/session/mobile")
    suspend fun migrate(
        @Header("AP_APP_ID") appId: String,
        @Body credentials: Credentials,
    ): Response<ResponseBody>
}
