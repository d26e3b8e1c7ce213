/*
 * Suspending calls that send an SMS code to a number and check a code, returning an Int.
 */
package au.com.zenroto.android.feature.verifymobile.service

interface VerifyMobileInterface {

    suspend fun sendVerificationCode(mobile: String, smsCode: String)

    suspend fun verifyCode(mobile: String, smsCode: String): Int
}
