/*
 * Keeps the signed-in user's session and profile in one private preferences file. The email,
 * password, password-reset email and mpbName are written through a SecureSharedPreference, which
 * encrypts them into that same file and decrypts them on read. All other fields are stored as
 * plain strings, longs or booleans. Setting token also stamps its creation time and resets the
 * unauthorised time, and both isLoggedIn and displayName depend on the stored token. clear empties
 * the whole file, including the encrypted entries.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class OldCSSOSharePreference(
    context: Context
) : ICSSOSharePreference {

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences("au.com.zenroto.android.csso", Context.MODE_PRIVATE)
    /**
     * securePrefs wraps sharedPrefs itself, so encrypted values land in the same file under their
     * plain keys; this is why hasPassword can check sharedPrefs directly and why clear removes
     * them too.
     */
    private val securePrefs: SecureSharedPreference = SecureSharedPreference(context, sharedPrefs)

    override var token: String?
        get() = sharedPrefs.getString(Pref.PREF_TOKEN, "")
        set(token) {
            // The token, its creation time and the unauthorised time are written by three separate
            // apply calls, not one edit.
            sharedPrefs.edit().putString(Pref.PREF_TOKEN, token).apply()
            // A cleared token resets the creation time to 0
            val creationTime: Long = if (token.isNullOrBlank()) 0L else System.currentTimeMillis()
            // A blank string such as " " also counts as cleared, so it stores 0 as well.
            sharedPrefs.edit().putLong(Pref.PREF_TOKEN_CREATION_TIME, creationTime).apply()
            // Any new or cleared token puts a previously recorded unauthorised time back to 0.
            setTokenUnauthorizedTime(0L)
        }

    override var username: String?
        get() = securePrefs.getString(Pref.PREF_EMAIL, "")
        set(username) {
            // Setting null stores encrypt(null), which is "". Reading that back yields "" because
            // decryption treats inputs of 16 bytes or fewer as empty.
            val editor: SecureSharedPreference.Editor = securePrefs.Editor()
            editor.putEncrypted(Pref.PREF_EMAIL, username)
            editor.apply()
        }

    override var password: String?
        get() = securePrefs.getString(Pref.PREF_PASSWORD, "")
        set(password) {
            val editor: SecureSharedPreference.Editor = securePrefs.Editor()
            editor.putEncrypted(Pref.PREF_PASSWORD, password)
            editor.apply()
        }
    override var usernamePasswordReset: String?
        get() = securePrefs.getString(Pref.PREF_EMAIL_PASSWORD_RESET, "")
        set(username) {
            val editor: SecureSharedPreference.Editor = securePrefs.Editor()
            editor.putEncrypted(Pref.PREF_EMAIL_PASSWORD_RESET, username)
            editor.apply()
        }

    /**
     * This is true once a password has been set, even to null, since the encrypted entry is then
     * stored as "" rather than removed.
     */
    override fun hasPassword(): Boolean {
        return sharedPrefs.contains(Pref.PREF_PASSWORD)
    }

    /**
     * A token of "" or only whitespace counts as logged out, so a missing token, which reads as
     * "", does too.
     */
    override fun isLoggedIn(): Boolean {
        val token: String? = token
        return token != null && token.isNotBlank()
    }

    override var mpbName: String?
        get() = securePrefs.getString(Pref.PREF_MPBNAME, "")
        set(mpbName) {
            val editor: SecureSharedPreference.Editor = securePrefs.Editor()
            editor.putEncrypted(Pref.PREF_MPBNAME, mpbName)
            editor.apply()
        }

    override var customerNumber: String?
        get() = sharedPrefs.getString(Pref.PREF_CUSTOMER_NUMBER, "")
        set(customerNumber) = sharedPrefs.edit().putString(Pref.PREF_CUSTOMER_NUMBER,
                customerNumber).apply()

    override var knownToken: String?
        get() = sharedPrefs.getString(Pref.PREF_KNOWN_TOKEN, "")
        set(customerNumber) = sharedPrefs.edit().putString(Pref.PREF_KNOWN_TOKEN,
                customerNumber).apply()

    override var firstName: String?
        get() = sharedPrefs.getString(Pref.PREF_FIRSTNAME, "")
        set(firstName) = sharedPrefs.edit().putString(Pref.PREF_FIRSTNAME, firstName).apply()

    override var lastName: String?
        get() = sharedPrefs.getString(Pref.PREF_LASTNAME, "")
        set(firstName) = sharedPrefs.edit().putString(Pref.PREF_LASTNAME, firstName).apply()

    /**
     * Reads as "" while logged out, even if a display name is still stored.
     */
    override var displayName: String?
        get() = if (isLoggedIn()) sharedPrefs.getString(Pref.PREF_DISPLAY_NAME, "") else ""
        set(displayName) = sharedPrefs.edit().putString(Pref.PREF_DISPLAY_NAME, displayName).apply()

    /**
     * Unlike the other strings here, a missing id reads as null, not "".
     */
    override var adobeId: String?
        get() = sharedPrefs.getString(Pref.PREF_ADOBE_ID, null)
        set(adobeId) = sharedPrefs.edit().putString(Pref.PREF_ADOBE_ID, adobeId).apply()

    /**
     * 0 is both the default and the value written whenever the token changes.
     */
    override fun getTokenUnauthorizedTime(): Long {
        return sharedPrefs.getLong(Pref.PREF_TOKEN_UNAUTHORISED, 0)
    }

    override fun setTokenUnauthorizedTime(tokenUnauthorizedTime: Long) {
        sharedPrefs.edit().putLong(Pref.PREF_TOKEN_UNAUTHORISED, tokenUnauthorizedTime).apply()
    }

    override var isVerifiedMobileNumber: Boolean
        get() = sharedPrefs.getBoolean(Pref.PREF_VERIFIED_MOBILE_NUMBER, false)
        set(isVerifiedMobileNumber) {
            sharedPrefs.edit().putBoolean(Pref.PREF_VERIFIED_MOBILE_NUMBER, isVerifiedMobileNumber).apply()
        }

    override var apcnQrImage: String?
        get() = sharedPrefs.getString(Pref.PREF_APCN_QR_IMAGE, "")
        set(apcnQrImage) = sharedPrefs.edit().putString(Pref.PREF_APCN_QR_IMAGE, apcnQrImage).apply()

    /**
     * Uses commit, so the file is emptied before this returns. The salt that
     * SecureSharedPreference keeps under its own key in this file is removed as well.
     */
    override fun clear() {
        sharedPrefs.edit().clear().commit()
    }

    /**
     * These are the keys in the preferences file; changing any string leaves values already stored
     * under the old key unread.
     */
    private object Pref {
        const val PREF_TOKEN = "TOKEN"
        const val PREF_TOKEN_CREATION_TIME = "PREF_TOKEN_CREATION_TIME"
        const val PREF_KNOWN_TOKEN = "KNOWN_TOKEN"
        const val PREF_EMAIL = "USERNAME"
        const val PREF_PASSWORD = "PASSWORD"
        const val PREF_EMAIL_PASSWORD_RESET = "USERNAME_PASSWORD_RESET"
        const val PREF_TOKEN_UNAUTHORISED = "PREF_TOKEN_UNAUTHORIZED"
        const val PREF_MPBNAME = "MPBNAME"
        const val PREF_CUSTOMER_NUMBER = "CUSTNR"
        const val PREF_FIRSTNAME = "FIRSTNAME"
        const val PREF_LASTNAME = "LASTNAME"
        const val PREF_DISPLAY_NAME = "DISPLAYNAME"
        const val PREF_ADOBE_ID = "PREF_ADOBE_ID"
        const val PREF_VERIFIED_MOBILE_NUMBER = "VERIFIED_MOBILE_NUMBER"
        const val PREF_APCN_QR_IMAGE = "PREF_APCN_QR_IMAGE"
    }
}
