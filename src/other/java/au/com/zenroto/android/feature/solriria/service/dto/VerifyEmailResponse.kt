/*
 * Returns a state and caller with a signup token, all non-null strings.
 */
package au.com.zenroto.android.feature.solriria.service.dto

data class VerifyEmailResponse(
    val state: String,
    val caller: String,
    val signupToken: String,
)
