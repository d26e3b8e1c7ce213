/*
 * Unchecked failure carrying a reason; its exception message stays null.
 */
package au.com.zenroto.android.feature.base.net.exception

class ServiceUnavailableException(val reason: String) : RuntimeException()
