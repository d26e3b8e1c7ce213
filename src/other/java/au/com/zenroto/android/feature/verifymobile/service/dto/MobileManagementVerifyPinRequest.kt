/*
 * Body sent with the PUT, pairing the mobile with its code.
 */
package au.com.zenroto.android.feature.verifymobile.service.dto

data class MobileManagementVerifyPinRequest(
    val mobile: String,
    val verificationCode: String
)
