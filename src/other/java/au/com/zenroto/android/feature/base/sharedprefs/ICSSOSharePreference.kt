/*
 * Declares a store of account values read and written as properties, with a password-presence
 * check, a login flag derived by implementations and a clear operation.
 */
package au.com.zenroto.android.feature.base.sharedprefs

interface ICSSOSharePreference {
    var token: String?
    var username: String?
    var customerNumber: String?
    var displayName: String?
    var usernamePasswordReset: String?
    var mpbName: String?
    var adobeId: String?
    var tokenUnauthorizedTime: Long
    var firstName: String?
    var lastName: String?
    var knownToken: String?
    var isVerifiedMobileNumber: Boolean
    var apcnQrImage: String?
    var password: String?
     fun hasPassword(): Boolean
    val isLoggedIn: Boolean
    fun clear()
}
