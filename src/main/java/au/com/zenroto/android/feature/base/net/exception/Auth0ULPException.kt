/*
 * Subclass of ExpiredRefreshTokenException that inherits its message building unchanged.
 */
package au.com.zenroto.android.feature.base.net.exception

class Auth0ULPException(
    message: String?,
    cause: Throwable?
) : ExpiredRefreshTokenException(message, cause)
