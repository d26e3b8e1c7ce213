/*
 * Defines an exception that carries only a message supplied by the caller.
 */
package au.com.zenroto.android.feature.base.net.exception

class InvalidAddressException(message: String) : Exception(message)
