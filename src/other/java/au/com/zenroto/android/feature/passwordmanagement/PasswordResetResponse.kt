/*
 * Result of a reset call: success with an optional Retrofit response, a failure, or a rejected
 * password.
 */
package au.com.zenroto.android.feature.passwordmanagement

import retrofit2.Response

sealed class PasswordResetResponse {
    class Success<T>(val isSuccess: Boolean, val response: Response<T>?) : PasswordResetResponse()
    class Error(val throwable: Throwable) : PasswordResetResponse()
    object NonSecurePassword: PasswordResetResponse()
}
