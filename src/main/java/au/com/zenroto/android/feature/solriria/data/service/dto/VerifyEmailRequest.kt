/*
 * Body for starting email verification, sending a state that defaults to Android.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class VerifyEmailRequest(
    val state: String = "Android"
)
