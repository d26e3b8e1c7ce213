/*
 * Bare Throwable with no message or cause, so callers can tell it apart only by its class.
 */
package au.com.zenroto.android.feature.passwordmanagement

class ResetPasswordLTokenValidationException : Throwable()
