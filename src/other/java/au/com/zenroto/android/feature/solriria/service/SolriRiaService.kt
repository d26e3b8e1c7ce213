/*
 * Declares the Retrofit endpoints for signup and product setup as suspend calls. Signup steps send
 * the signup token in the AP_SIGNUP_TOKEN header, and product steps send a Caller header instead.
 * Six of the eight calls add a DESCRIPTION header. Calls returning Response leave status checks to
 * the caller, while the others throw HttpException on a non-2xx reply.
 */
package au.com.zenroto.android.feature.solriria.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.solriria.service.dto.InitiateProductResponse
import au.com.zenroto.android.feature.solriria.service.dto.InitiateSignupResponse
import au.com.zenroto.android.feature.solriria.service.dto.SaveAccountRequest
import au.com.zenroto.android.feature.solriria.service.dto.VerifyEmailRequest
import au.com.zenroto.android.feature.solriria.service.dto.VerifyEmailResponse
import au.com.zenroto.android.feature.solriria.service.dto.VerifyPinCodeRequest
import au.com.zenroto.android.feature.verifymobile.service.dto.VerifyMobileRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SolriRiaService {
    @Headers("DESCRIPTION: customer setup signup initiate")
    @POST("solriria/v1/signup/initiate")
    suspend fun initiateSignup(@Header("AP_SIGNUP_TOKEN") signupToken: String): InitiateSignupResponse

    @POST("solriria/v1/product/initiate")
    @Headers("DESCRIPTION: customer setup product initiate")
    suspend fun initiateProduct(@Header("Caller") caller: String): InitiateProductResponse

    /**
     * Returning Response<Void> means a failed status does not throw, so callers must check
     * isSuccessful themselves.
     */
    @POST("solriria/v1/account")
    @Headers("DESCRIPTION: customer setup save account")
    suspend fun saveAccount(
        @Header("AP_SIGNUP_TOKEN") signupToken: String,
        @retrofit2.http.Body request: SaveAccountRequest
    ): Response<Void>

    @POST("solriria/v1/product/complete")
    @Headers("DESCRIPTION: customer setup mark as complete")
    suspend fun complete(@Header("Caller") caller: String)

    /**
     * The leading slash resolves this path from the base URL's host root, dropping any path
     * segment of the base URL, unlike the relative paths above.
     */
    @POST("/solriria/v1/email/start")
    suspend fun sendEmailVerification(
        @Header("AP_SIGNUP_TOKEN") signupToken: String,
        @Body state: VerifyEmailRequest
    ): Response<Unit>

    /**
     * Retrofit URL-encodes the token into the path, and no signup token header is sent.
     */
    @POST("/solriria/v1/email/verify/{token}")
    @ExcludeAccessToken
    suspend fun verifyEmailFromToken(@Path("token") token: String): VerifyEmailResponse

    @POST("solriria/v1/mobile/verify")
    @Headers("DESCRIPTION: customer setup verify sms code")
    suspend fun verifyMobile(
        @Body body: VerifyPinCodeRequest,
        @Header("AP_SIGNUP_TOKEN") signupToken: String
    )

    @POST("solriria/v1/mobile")
    @Headers("DESCRIPTION: customer setup request sms code")
    suspend fun requestSMSVerificationCode(
        @Body body: VerifyMobileRequest,
        @Header("AP_SIGNUP_TOKEN") signupToken: String
    ): Response<Void>
}
