/*
 * Keeps login credentials and session values in one encrypted preferences file, with each property
 * mapped to a fixed key. credentialPrefs and sessionPrefs both return that same store, so keys
 * from both groups share one file and one namespace. Derived values build on stored ones:
 * isLoggedIn reads TOKEN, which this class never writes, and apcn and displayName depend on
 * customerNumber and isLoggedIn.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SecureSharePreference(val context: Context) : APSharedPreferences {

    /**
     * runBlocking holds the constructing thread until the encrypted store is ready, so injecting
     * this class blocks its caller.
     */
    private val securePrefs: SharedPreferences = runBlocking {
        EncryptedSharedPreferenceUtil.getEncryptedSharedPreferences(context, "SECURE_PREFS")
    }

    override val pushDeviceIdPreference = PushDeviceIdPreference(context)

    /**
     * Runs on every construction and drops these two keys if they are present; removing a key that
     * is absent has no effect.
     */
    init {
        securePrefs.edit().remove("consumer details").apply()
        securePrefs.edit().remove("address book get").apply()
    }

    override val credentialPrefs: SharedPreferences
        get() = securePrefs

    override val sessionPrefs: SharedPreferences
        get() = securePrefs

    override var mpbName: String?
        get() = credentialPrefs.getString("MPBNAME", "")
        set(value) {
            credentialPrefs.edit().putString("MPBNAME", value).apply()
        }

    override var customerNumber: String?
        get() = credentialPrefs.getString("CUSTNR", "")
        set(value) {
            credentialPrefs.edit().putString("CUSTNR", value).apply()
        }

    override var username: String?
        get() = credentialPrefs.getString("USERNAME", "")
        set(value) {
            credentialPrefs.edit().putString("USERNAME", value).apply()
        }

    override var password: String?
        get() = credentialPrefs.getString("PASSWORD", "")
        set(value) {
            credentialPrefs.edit().putString("PASSWORD", value).apply()
        }

    override var passwordResetUsername: String?
        get() = credentialPrefs.getString("USERNAME_PASSWORD_RESET", "")
        set(value) {
            credentialPrefs.edit().putString("USERNAME_PASSWORD_RESET", value).apply()
        }

    /**
     * Unlike the other strings, this returns null when unset; it reads securePrefs and writes
     * sessionPrefs, which are the same store.
     */
    override var adobeId: String?
        get() = securePrefs.getString("PREF_ADOBE_ID", null)
        set(value) {
            sessionPrefs.edit().putString("PREF_ADOBE_ID", value).apply()
        }

    override var apcnQrImage: String?
        get() = sessionPrefs.getString("PREF_APCN_QR_IMAGE", "")
        set(value) {
            sessionPrefs.edit().putString("PREF_APCN_QR_IMAGE", value).apply()
        }

    /**
     * Reads 0 until a value has been stored.
     */
    override var tokenUnauthorizedTime: Long
        get() = sessionPrefs.getLong("PREF_TOKEN_UNAUTHORIZED", 0L)
        set(value) {
            sessionPrefs.edit().putLong("PREF_TOKEN_UNAUTHORIZED", value).apply()
        }

    override var knownToken: String?
        get() = sessionPrefs.getString("KNOWN_TOKEN", "")
        set(value) {
            sessionPrefs.edit().putString("KNOWN_TOKEN", value).apply()
        }

    override val token: String?
        get() = sessionPrefs.getString("TOKEN", "")

    /**
     * A blank value counts as logged out, and an absent TOKEN reads as "", so it gives false.
     */
    override val isLoggedIn: Boolean
        get() = !token.isNullOrBlank()

    override val apcn: String
        get() {
            val number = customerNumber
            // An unset customer number reads as "", so this yields "anonymous".
            return if (number.isNullOrBlank()) "anonymous" else number
        }

    /**
     * While logged out this returns "" even if a name is stored, but the setter writes whatever
     * the login state.
     */
    override var displayName: String?
        get() = if (isLoggedIn) sessionPrefs.getString("DISPLAYNAME", "") else ""
        set(value) {
            sessionPrefs.edit().putString("DISPLAYNAME", value).apply()
        }
}
