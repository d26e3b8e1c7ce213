/*
 * Runtime exception wrapping the throwable of a sign-up failure; data-class equality compares that
 * throwable.
 */
package au.com.zenroto.android.feature.onereg.registration.exception

data class SignUpException(val throwable: Throwable) : RuntimeException()
