/*
 * Implements APSharedPreferences over one private preferences file, keeping username, password,
 * custNr, mpbName and usernamePasswordReset encrypted through a CSSOSecureSharedPreference and the
 * rest in plain form. The constructor points that wrapper at the same file and picks its key size,
 * so both views share storage and one clear wipes everything. Reads return an empty string for an
 * absent key, except adobeId, which returns null, and tokenUnauthorized, which returns 0.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class CSSOSharePreference(context: Context) : APSharedPreferences {

    override val preferences: SharedPreferences
    override val securePreferences: CSSOSecureSharedPreference

    init {
        val mode = Context.MODE_PRIVATE
        preferences = context.getSharedPreferences("au.com.zenroto.android.csso", mode)

        securePreferences = CSSOSecureSharedPreference()
        securePreferences.appContext = context
        securePreferences.prefs = preferences
        // Starts at 256-bit keys and drops to 128 when AES reports a limit of exactly 128 or is
        // unavailable.
        securePreferences.keySize = 256
        try {
            val maxKeySize = Cipher.getMaxAllowedKeyLength("AES")
            if (maxKeySize == 128) {
                securePreferences.keySize = 128
            }
        } catch (e: NoSuchAlgorithmException) {
            securePreferences.keySize = 128
        }
    }

    override var displayName: String?
        get() {
            // The display name reads as empty whenever no non-blank token is stored, even if a
            // name was saved.
            val displayname = if (hasToken()) preferences.getString(PREF_DISPLAYNAME, "") else ""
            return displayname
        }
        set(displayName) {
            preferences.edit().putString(PREF_DISPLAYNAME, displayName).apply()
        }

    override fun setApcnQrImage(apcnQrImage: String?) {
        preferences.edit().putString(PREF_APCN_QR_IMAGE, apcnQrImage).apply()
    }

    override val apcnQrImage: String?
        get() = preferences.getString(PREF_APCN_QR_IMAGE, "")

    override val apcn: String
        get() {
            val custNr = custNr
            // A blank custNr, including one that is missing or fails to decrypt since the secure
            // getter then returns "", becomes "anonymous".
            return if (custNr.isNullOrBlank()) "anonymous" else custNr
        }

    override val token: String?
        get() = preferences.getString(PREF_TOKEN, "")

    override val username: String?
        get() = securePreferences.getString(PREF_USERNAME, "")

    override val password: String?
        get() = securePreferences.getString(PREF_PASSWORD, "")

    override val custNr: String?
        get() = securePreferences.getString(PREF_CUSTNR, "")

    override val knownToken: String?
        get() = preferences.getString(PREF_KNOWN_TOKEN, "")

    override val mpbName: String?
        get() = securePreferences.getString(PREF_MPBNAME, "")

    override val adobeId: String?
        get() = preferences.getString(PREF_ADOBE_ID,null)

    override val tokenUnauthorized: Long
        get() = preferences.getLong(PREF_TOKEN_UNAUTHORIZED, 0L)

    override val usernamePasswordReset: String?
        get() = securePreferences.getString(PREF_USERNAME_PASSWORD_RESET, "")

    override fun hasToken(): Boolean {
        val token = token
        return !token.isNullOrBlank()
    }

    override fun setUsername(username: String?) {
        securePreferences.edit().putString(PREF_USERNAME, username).apply()
    }

    override fun setPassword(password: String?) {
        securePreferences.edit().putString(PREF_PASSWORD, password).apply()
    }

    override fun setCustNr(custnr: String?) {
        securePreferences.edit().putString(PREF_CUSTNR, custnr).apply()
    }

    override fun setUsernamePasswordReset(usernamePasswordReset: String?) {
        securePreferences.edit().putString(PREF_USERNAME_PASSWORD_RESET, usernamePasswordReset).apply()
    }

    override fun setKnownToken(knownToken: String?) {
        preferences.edit().putString(PREF_KNOWN_TOKEN, knownToken).apply()
    }


    override fun setMpbName(mpbName: String?) {
        securePreferences.edit().putString(PREF_MPBNAME, mpbName).apply()
    }

    override fun setAdobeId(adobeId: String?) {
        preferences.edit().putString(PREF_ADOBE_ID, adobeId).apply()
    }

    override fun setTokenUnauthorized(tokenUnauthorized: Long) {
        preferences.edit().putLong(PREF_TOKEN_UNAUTHORIZED, tokenUnauthorized).apply()
    }

    /**
     * Checks raw keys in the plain file; the secure wrapper writes username and password into that
     * same file, so those encrypted entries count, and even a null username was stored as
     * encrypted empty text.
     */
    fun hasCredentials(): Boolean {
        return preferences.contains(PREF_PASSWORD) && preferences.contains(PREF_USERNAME)
    }

    /**
     * Each instance creates its own PushDeviceIdPreference, whose push_device_id entry the
     * interface's clear removes.
     */
    override val pushDeviceIdPreference: PushDeviceIdPreference = PushDeviceIdPreference(context)

    /**
     * A key is plain or encrypted depending on which accessor writes it; reading an encrypted key
     * through preferences returns ciphertext, and reading a plain one through securePreferences
     * fails to decrypt and yields the default.
     */
    companion object {

        // Matches the literal that the interface's saveToken writes, so token and hasToken read
        // what saveToken stores.
        internal const val PREF_TOKEN = "TOKEN"

        internal const val PREF_PASSWORD = "PASSWORD"

        internal const val PREF_CUSTNR = "CUSTNR"

        internal const val PREF_DISPLAYNAME = "DISPLAYNAME"

        internal const val PREF_APCN_QR_IMAGE = "PREF_APCN_QR_IMAGE"

        internal const val PREF_USERNAME = "USERNAME"

        internal const val PREF_KNOWN_TOKEN = "KNOWN_TOKEN"

        internal const val PREF_MPBNAME = "MPBNAME"

        internal const val PREF_ADOBE_ID = "PREF_ADOBE_ID"

        internal const val PREF_TOKEN_UNAUTHORIZED = "PREF_TOKEN_UNAUTHORIZED"

        internal const val PREF_USERNAME_PASSWORD_RESET = "USERNAME_PASSWORD_RESET"
    }
}
