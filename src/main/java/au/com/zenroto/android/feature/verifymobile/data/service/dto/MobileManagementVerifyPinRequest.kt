/*
 * Request body pairing a mobile number with the verification code entered for it.
 */
package au.com.zenroto.android.feature.verifymobile.data.service.dto

data class MobileManagementVerifyPinRequest(
    val mobile: String,
    val verificationCode: String
)
