/*
 * Immutable value of five strings, of which only email is declared nullable.
 */
package au.com.zenroto.android.feature.onereg.registration.model

data class PasswordManagementTokenResponse(
  val email: String?,
  val token: String,
  val nextUrl: String,
  val backUrl: String,
  val signUpUrl: String

)
