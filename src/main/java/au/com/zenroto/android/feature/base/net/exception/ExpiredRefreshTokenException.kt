package au.com.zenroto.android.feature.base.net.exception

import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException
import java.io.IOException

open class ExpiredRefreshTokenException(message: String?, cause: Throwable?) : IOException(message) {

    private var detailMessage: String? = message

    final override val message: String?
        get() = detailMessage

    init {
        if (cause is AuthenticationException) {
            val originalMessage = cause.message
            val causeClass = cause.javaClass.name
            val causeMessage = cause.cause?.message
            val cause2 = cause.javaClass.name
            val isInvalidRefreshToken = cause.b()
            val isRefreshTokenDeleted = cause.c()
            val isAccessDenied = "access_denied" == cause.e
            val isBrowserAppNotAvailable = "a0.browser_not_available" == cause.e
            val isInvalidAuthorizeURL = "a0.invalid_authorize_url" == cause.e
            val isLoginRequired = "login_required" == cause.e
            val isNetworkError = cause.cause is NetworkErrorException
            val networkErrorCauseMessage = if (cause.cause is NetworkErrorException) cause.cause?.cause?.message
                ?: "" else cause.message ?: ""
            val isInvalidConfiguration = "a0.invalid_configuration" == cause.e
            val isInvalidCredentials = ("invalid_user_password" == cause.e
                || "invalid_grant" == cause.e && "Wrong email or password." == cause.h
                || "invalid_grant" == cause.e && "Wrong phone number or verification code." == cause.h
                || "invalid_grant" == cause.e && "Wrong email or verification code." == cause.h)
            val isPKCENotAvailable = "a0.pkce_not_available" == cause.e
            val isVerificationRequired = "requires_verification" == cause.e

            detailMessage = "Original Message :$message" + ", \n Message from Exception: $originalMessage" +
                    ", \n Exception:$causeClass" + "\n Cause:$causeMessage," + " $cause2" +
                    "\nisInvalidRefreshToken: $isInvalidRefreshToken" +
                    "\nisRefreshTokenDeleted: $isRefreshTokenDeleted" +
                    "\nisAccessDenied: $isAccessDenied" +
                    "\nisBrowserAppNotAvailable: $isBrowserAppNotAvailable" +
                    "\nisInvalidAuthorizeURL: $isInvalidAuthorizeURL" +
                    "\nisLoginRequired: $isLoginRequired" +
                    "\nisNetworkError: $isNetworkError" + networkErrorCauseMessage +
                    "\nisInvalidConfiguration: $isInvalidConfiguration" +
                    "\nisInvalidCredentials: $isInvalidCredentials" +
                    "\nisPKCENotAvailable: $isPKCENotAvailable" +
                    "\nisVerificationRequired: $isVerificationRequired" + "\n" +
                    (cause.e ?: "a0.sdk.internal_error.unknown") +
                    ", " +
                    cause.a()
        } else {
            detailMessage = message + cause?.message +
                ", " + if (cause != null) cause.javaClass.name else null
        }
    }
}
