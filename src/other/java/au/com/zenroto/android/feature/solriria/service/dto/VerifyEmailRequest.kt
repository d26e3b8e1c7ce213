/*
 * Single-field request whose state defaults to "Android" when built without arguments.
 */
package au.com.zenroto.android.feature.solriria.service.dto

data class VerifyEmailRequest(val state: String = "Android")
