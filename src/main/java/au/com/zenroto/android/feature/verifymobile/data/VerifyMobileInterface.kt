/*
 * Suspending contract for requesting an SMS verification code and then confirming a mobile number
 * with it.
 */
package au.com.zenroto.android.feature.verifymobile.data

interface VerifyMobileInterface {
    suspend fun requestSmsVerificationCode(mobilePhoneNumber: String, appHash: String): Int
    suspend fun verifyMobile2(mobilePhoneNumber: String, verificationCode: String)
}
