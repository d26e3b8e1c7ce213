/*
 * Pairs a mobile string with a verification code string as one immutable value.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

data class VerifyPinCodeRequest(
    val mobile: String,
    val code: String
)
