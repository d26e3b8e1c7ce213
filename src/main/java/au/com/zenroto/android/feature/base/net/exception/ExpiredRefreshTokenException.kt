/*
 * Wraps an authentication failure in an IOException whose message is rebuilt once, in the
 * initializer, from the given message and cause. For an Auth0 AuthenticationException cause, the
 * message becomes a multi-line diagnostic. It lists the cause's text and class and a set of
 * true/false checks on its error code and description. Any other cause gets a one-line summary.
 * Subclasses such as Auth0ULPException inherit this message, because the final override stops them
 * replacing it.
 */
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
            val causeClassName = cause.javaClass.name
            val isInvalidRefreshToken = cause.isInvalidRefreshToken
            val isRefreshTokenDeleted = cause.isRefreshTokenDeleted
            val isAccessDenied = "access_denied" == cause.getCode()
            val isBrowserAppNotAvailable = "a0.browser_not_available" == cause.getCode()
            val isInvalidAuthorizeURL = "a0.invalid_authorize_url" == cause.getCode()
            val isLoginRequired = "login_required" == cause.getCode()
            val isNetworkError = cause.cause is NetworkErrorException
            // When the cause's own cause is a NetworkErrorException, the message one level deeper
            // is used; otherwise the cause's message is used. Null becomes an empty string, and
            // the result is appended directly after the isNetworkError flag with no separator.
            val networkErrorCauseMessage = if (cause.cause is NetworkErrorException) cause.cause?.cause?.message
                ?: "" else cause.message ?: ""
            val isInvalidConfiguration = "a0.invalid_configuration" == cause.getCode()
            // && binds tighter than ||, so this is true for invalid_user_password, or for
            // invalid_grant paired with one of the three exact descriptions; invalid_grant with
            // any other description gives false.
            val isInvalidCredentials = ("invalid_user_password" == cause.getCode()
                || "invalid_grant" == cause.getCode() && "Wrong email or password." == cause.getDescription()
                || "invalid_grant" == cause.getCode() && "Wrong phone number or verification code." == cause.getDescription()
                || "invalid_grant" == cause.getCode() && "Wrong email or verification code." == cause.getDescription())
            val isPKCENotAvailable = "a0.pkce_not_available" == cause.getCode()
            val isVerificationRequired = "requires_verification" == cause.getCode()

            // The last line is the error code, or a0.sdk.internal_error.unknown when the code is
            // null, followed by the description.
            detailMessage = "Original Message :$message" + ", \n Message from Exception: $originalMessage" +
                    ", \n Exception:$causeClass" + "\n Cause:$causeMessage," + " $causeClassName" +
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
                    (cause.getCode() ?: "a0.sdk.internal_error.unknown") +
                    ", " +
                    cause.getDescription()
        } else {
            // Concatenation renders nulls as the text null. Message "Refresh failed" with an
            // IllegalStateException("boom") cause gives "Refresh failedboom,
            // java.lang.IllegalStateException", and a null cause gives "Refresh failednull, null".
            detailMessage = message + cause?.message +
                ", " + if (cause != null) cause.javaClass.name else null
        }
    }
}
