/*
 * Defines an unchecked exception with no message or cause, raised when app configuration cannot be
 * found.
 */
package au.com.zenroto.android.feature.base.net.exception

class AppConfigNotFoundException : RuntimeException()
