/*
 * Immutable value pairing a token with a password; both must be non-null.
 */
package au.com.zenroto.android.feature.onereg.registration.model

data class PasswordManagementResetPasswordRequest(
  val token: String,
  val password: String
)
