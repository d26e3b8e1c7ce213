/*
 * Declares the two Retrofit calls for password reset: a GET that looks up a reset token given in
 * the path, and a PUT that sends the new-password request body. Both suspend and return the raw
 * Response, so HTTP error codes come back as values that callers must check, not as exceptions.
 */
package au.com.zenroto.android.feature.passwordmanagement.service

import au.com.zenroto.android.feature.onereg.registration.model.PasswordManagementResetPasswordRequest
import au.com.zenroto.android.feature.onereg.registration.model.PasswordManagementTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface PasswordManagementService {

    @Headers("DESCRIPTION: password management get token")
    @GET("passwordmgmt/v1/reset/customer/password/token/{token}")
    suspend fun getToken(@Path("token") token: String) : Response<PasswordManagementTokenResponse>

    @Headers("DESCRIPTION: password management reset password")
    @PUT("passwordmgmt/v1/reset/customer/password")
    suspend fun resetPassword(@Body model: PasswordManagementResetPasswordRequest) : Response<Void>
}
