/*
 * Pairs a mobile number with a code; both are required non-null strings.
 */
package au.com.zenroto.android.feature.solriria.service.dto

data class VerifyPinCodeRequest(
    val mobile: String,
    val code: String,
)
