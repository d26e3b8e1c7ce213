/*
 * An exception type that carries only an optional message.
 */
package au.com.zenroto.android.feature.base.exception

class InvalidAddressException(message: String?) : Exception(message)
