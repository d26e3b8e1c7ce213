/*
 * Thrown by getJwtClaim when a token fails to decode; carries no message.
 */
package au.com.zenroto.android.feature.auth0.data

class InvalidSignupTokenException: java.lang.IllegalArgumentException()
