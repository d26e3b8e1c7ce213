/*
 * Contract for something holding a mobile number under verification, its SMS code and the
 * verification outcome.
 */
package au.com.zenroto.android.feature.verifymobile.model

interface VerifyMobileNumber {

    fun setVerified(verified: Boolean)

    fun setSMSCode(code: String?)

    fun alreadyVerified()

    var mobileNumber: String?
}
