/*
 * Keeps account values in one preferences instance, with each property reading or writing its own
 * key from the companion object. Absent keys read as an empty string, or as null for adobeId, 0
 * for tokenUnauthorizedTime and false for isVerifiedMobileNumber. The token setter also stamps a
 * creation time and resets tokenUnauthorizedTime. isLoggedIn and displayName both depend on the
 * token, so token state gates what callers see. Setters write with apply, while clear writes with
 * commit.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class NewCSSOSharePreference(context: Context) : ICSSOSharePreference {

    /**
     * Every property below reads and writes through this single instance, so each companion key
     * must stay distinct or two properties will share one value.
     */
    val prefs = EncryptedSharedPreferences.a(
        context,
        PREFS_NAME,
        MasterKey.Builder(context).b().a()
    )

    override var token: String?
        get() = prefs.getString(PREF_TOKEN, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_TOKEN, value)
            editor.apply()
            // A null or blank token stores creation time 0, and any other value stores the current
            // epoch milliseconds; for example, setting "abc" at 1_700_000_000_000 stores that
            // number.
            val creationTime = if (value.isNullOrBlank()) 0L else System.currentTimeMillis()
            // A second editor means the token and its creation time are applied as two separate
            // writes rather than one batch.
            val creationEditor = prefs.edit()
            creationEditor.putLong(PREF_TOKEN_CREATION_TIME, creationTime)
            creationEditor.apply()
            // Resetting this here stops an unauthorized time recorded for the previous token from
            // carrying over to the new one.
            tokenUnauthorizedTime = 0L
        }

    override var username: String?
        get() = prefs.getString(PREF_USERNAME, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_USERNAME, value)
            editor.apply()
        }
    override var usernamePasswordReset: String?
        get() = prefs.getString(PREF_USERNAME_PASSWORD_RESET, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_USERNAME_PASSWORD_RESET, value)
            editor.apply()
        }

    override var customerNumber: String?
        get() = prefs.getString(PREF_CUSTNR, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_CUSTNR, value)
            editor.apply()
        }
    override var knownToken: String?
        get() = prefs.getString(PREF_KNOWN_TOKEN, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_KNOWN_TOKEN, value)
            editor.apply()
        }

    override var mpbName: String?
        get() = prefs.getString(PREF_MPBNAME, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_MPBNAME, value)
            editor.apply()
        }

    override var displayName: String?
        get() = if (isLoggedIn) prefs.getString(PREF_DISPLAYNAME, "") else ""
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_DISPLAYNAME, value)
            editor.apply()
        }

    override var adobeId: String?
        get() {
            // Unlike the other string getters, this one returns null when the key was never
            // written.
            return prefs.getString(PREF_ADOBE_ID, null)
        }
        set(value) {
            prefs.edit()
                .putString(PREF_ADOBE_ID, value)
                .apply()
        }

    override var tokenUnauthorizedTime: Long
        get() {
            // The token setter writes 0 here on every token change.
            return prefs.getLong(PREF_TOKEN_UNAUTHORIZED, 0L)
        }
        set(value) {
            prefs.edit()
                .putLong(PREF_TOKEN_UNAUTHORIZED, value)
                .apply()
        }


    override var firstName: String?
        get() {
            return prefs.getString(PREF_FIRSTNAME, "")
        }
        set(value) {
            prefs.edit().putString(PREF_FIRSTNAME, value).apply()
        }

    override var lastName: String?
        get() {
            return prefs.getString(PREF_LASTNAME, "")
        }
        set(value) {
            prefs.edit().putString(PREF_LASTNAME, value).apply()
        }
    override var isVerifiedMobileNumber: Boolean
        get() {
            return prefs.getBoolean(PREF_VERIFIED_MOBILE_NUMBER, false)
        }
        set(value) {
            prefs.edit().putBoolean(PREF_VERIFIED_MOBILE_NUMBER, value).apply()
        }

    override var apcnQrImage: String?
        get() = prefs.getString(PREF_APCN_QR_IMAGE, "")
        set(value) {
            prefs.edit().putString(PREF_APCN_QR_IMAGE, value).apply()
        }

    override var password: String?
        get() = prefs.getString(PREF_PASSWORD, "")
        set(value) {
            var editor = prefs.edit()
            editor.putString(PREF_PASSWORD, value)
            editor.apply()
        }

    override val isLoggedIn: Boolean
        get() = !token.isNullOrBlank()

    override fun hasPassword(): Boolean {
        // Checks whether the key exists, not what it holds, so a stored empty password still
        // reports true.
        return prefs.contains(PREF_PASSWORD)
    }

    /**
     * Removes every key in this file, including the token and its creation time. Because it uses
     * commit, the wipe finishes before the method returns, unlike the apply used by the setters.
     */
    override fun clear() {
        val editor = prefs.edit()
        editor?.clear()
        editor?.commit()
    }

    companion object {
        /**
         * Renaming this file leaves the values stored under the old name unreachable through this
         * class.
         */
        const val PREFS_NAME = "au.com.zenroto.android.csso.new"

        const val PREF_TOKEN = "TOKEN"
        const val PREF_USERNAME = "USERNAME"
        const val PREF_PASSWORD = "PASSWORD"
        const val PREF_TOKEN_CREATION_TIME = "PREF_TOKEN_CREATION_TIME"
        const val PREF_CUSTNR = "CUSTNR"
        const val PREF_DISPLAYNAME = "DISPLAYNAME"
        const val PREF_ADOBE_ID = "PREF_ADOBE_ID"
        const val PREF_TOKEN_UNAUTHORIZED = "PREF_TOKEN_UNAUTHORIZED"
        const val PREF_APCN_QR_IMAGE = "PREF_APCN_QR_IMAGE"
        const val PREF_FIRSTNAME = "FIRSTNAME"
        const val PREF_LASTNAME = "LASTNAME"
        const val PREF_MPBNAME = "MPBNAME"
        const val PREF_VERIFIED_MOBILE_NUMBER = "VERIFIED_MOBILE_NUMBER"
        const val PREF_KNOWN_TOKEN = "KNOWN_TOKEN"
        const val PREF_USERNAME_PASSWORD_RESET = "USERNAME_PASSWORD_RESET"
    }
}
