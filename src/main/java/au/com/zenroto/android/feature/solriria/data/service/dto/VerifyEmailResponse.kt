/*
 * Carries three non-null strings, state, caller and signupToken, as one immutable value.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

data class VerifyEmailResponse(
    val state: String,
    val caller: String,
    val signupToken: String
)
