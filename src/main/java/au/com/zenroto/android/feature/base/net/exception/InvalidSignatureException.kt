/*
 * Unchecked SecurityException that BaseSignatureVerifier throws when a response signature fails to
 * verify.
 */
package au.com.zenroto.android.feature.base.net.exception

class InvalidSignatureException(message: String?) : SecurityException(message)
