/*
 * Declares the solriria customer-setup calls as Retrofit suspend POST methods, and Retrofit
 * generates their implementation from these annotations. Product calls identify the client with a
 * Caller header. Signup-stage calls pass the signup token in AP_SIGNUP_TOKEN, and email
 * verification by token puts that token in the URL path. Replies either parse into the dto types,
 * come back as a raw Response, or return nothing.
 */
package au.com.zenroto.android.feature.solriria.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.solriria.data.service.dto.InitiateProductResponse
import au.com.zenroto.android.feature.solriria.data.service.dto.InitiateSignupResponse
import au.com.zenroto.android.feature.solriria.data.service.dto.SaveAccountRequest
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyEmailRequest
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyEmailResponse
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyPinCodeRequest
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyMobileRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SolriRiaService {

    @POST("solriria/v1/product/initiate")
    @Headers("DESCRIPTION: customer setup product initiate")
    suspend fun initiateProduct(@Header("Caller") caller: String): InitiateProductResponse

    /**
     * With no return type, a non-2xx reply is thrown from the suspend call as an HttpException
     * rather than returned.
     */
    @POST("solriria/v1/product/complete")
    @Headers("DESCRIPTION: customer setup mark as complete")
    suspend fun complete(@Header("Caller") caller: String)

    @POST("solriria/v1/signup/initiate")
    @Headers("DESCRIPTION: customer setup signup initiate")
    suspend fun initiateSignup(@Header("AP_SIGNUP_TOKEN") signupToken: String): InitiateSignupResponse

    /**
     * Response<Void> stops error statuses from throwing, so callers must check isSuccessful
     * themselves.
     */
    @POST("solriria/v1/mobile")
    @Headers("DESCRIPTION: customer setup request sms code")
    suspend fun requestSMSVerificationCode(
        @Body body: VerifyMobileRequest,
        @Header("AP_SIGNUP_TOKEN") signupToken: String
    ): Response<Void>

    @POST("solriria/v1/mobile/verify")
    @Headers("DESCRIPTION: customer setup verify sms code")
    suspend fun verifyMobile(
        @Body body: VerifyPinCodeRequest,
        @Header("AP_SIGNUP_TOKEN") signupToken: String
    )

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/solriria/v1/email/start")
    suspend fun sendEmailVerification(
        @Header("AP_SIGNUP_TOKEN") signupToken: String,
        @Body state: VerifyEmailRequest
    ): Response<Unit>

    @POST("solriria/v1/account")
    @Headers("DESCRIPTION: customer setup save account")
    suspend fun saveAccount(
        @Header("AP_SIGNUP_TOKEN") signupToken: String,
        @Body request: SaveAccountRequest
    ): Response<Void>

    /**
     * The token is URL-encoded into the path segment, so characters such as a slash in it cannot
     * change the route.
     */
    @POST("/solriria/v1/email/verify/{token}")
    @ExcludeAccessToken
    suspend fun verifyEmailFromToken(
        @Path("token") token: String
    ): VerifyEmailResponse
}
