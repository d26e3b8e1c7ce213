/*
 * Maps user and session fields onto keys in two SharedPreferences files that the implementer
 * supplies. Username, password, customer number and mpb name go to the user file. Token, display
 * name, Adobe id, QR image and the unauthorized timestamp go to the session file. Login state
 * comes from the token, and clear() wipes both files and the push device id. Every write uses
 * apply(), so disk writes are asynchronous.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.SharedPreferences

interface APSharedPreferences {

    /**
     * Private to the companion but visible to the default accessors below; TOKEN and PASSWORD have
     * no setter here and are written by code that puts those keys directly.
     */
    companion object {
        private const val USER_NAME = "USERNAME"
        private const val PASSWORD = "PASSWORD"
        private const val CUST_NR = "CUSTNR"
        private const val TOKEN = "TOKEN"
        private const val DISPLAY_NAME = "DISPLAYNAME"
        private const val MPB_NAME = "MPBNAME"
        private const val PREF_TOKEN_UNAUTHORIZED = "PREF_TOKEN_UNAUTHORIZED"
        private const val PREF_ADOBE_ID = "PREF_ADOBE_ID"
        private const val PREF_APCN_QR_IMAGE = "PREF_APCN_QR_IMAGE"
        private const val ANONYMOUS = "anonymous"
    }

    fun getUserPrefs(): SharedPreferences
    fun getSessionPrefs(): SharedPreferences
    fun getPushDeviceIdPreference(): PushDeviceIdPreference

    var mpbName: String?
        get() = getUserPrefs().getString(MPB_NAME, "")
        set(mpbName) = getUserPrefs().edit().putString(MPB_NAME, mpbName).apply()

    /**
     * Reads back as "" whenever no non-blank token is stored, even if a name was saved; the setter
     * writes regardless of login state.
     */
    var displayName: String?
        get() = if (isLoggedIn()) getSessionPrefs().getString(DISPLAY_NAME, "") else ""
        set(displayName) = getSessionPrefs().edit().putString(DISPLAY_NAME, displayName).apply()

    var username: String?
        get() = getUserPrefs().getString(USER_NAME, "")
        set(username) = getUserPrefs().edit().putString(USER_NAME, username).apply()

    val password: String?
        get() = getUserPrefs().getString(PASSWORD, "")

    var custNr: String?
        get() = getUserPrefs().getString(CUST_NR, "")
        set(custNr) = getUserPrefs().edit().putString(CUST_NR, custNr).apply()

    /**
     * Unlike the other string fields, this one defaults to null rather than "" when the key is
     * absent.
     */
    var adobeId: String?
        get() = getSessionPrefs().getString(PREF_ADOBE_ID, null)
        set(adobeId) = getSessionPrefs().edit().putString(PREF_ADOBE_ID, adobeId).apply()

    var apcnQrImage: String?
        get() = getSessionPrefs().getString(PREF_APCN_QR_IMAGE, "")

        set(apcnQrImage) {
            getSessionPrefs().edit().putString(PREF_APCN_QR_IMAGE, apcnQrImage).apply()
        }

    /**
     * Removes only push_device_id from the push preferences, leaving that file's other keys in
     * place.
     */
    fun clear() {
        getSessionPrefs().edit().clear().apply()
        getUserPrefs().edit().clear().apply()
        val preference = getPushDeviceIdPreference()
        preference.preferences.edit().remove("push_device_id").apply()
    }

    val token: String?
        get() = getSessionPrefs().getString(TOKEN, "")

    val apcn: String
        get() {
            val custNr = custNr
            // Example: a stored "" or "  " gives "anonymous", and a missing key reads as the ""
            // default, so it maps to anonymous too.
            return if (custNr.isNullOrBlank()) ANONYMOUS else custNr
        }

    fun isLoggedIn(): Boolean = !token.isNullOrBlank()

    /**
     * Milliseconds at which the token became invalid; 0 is returned when nothing has been stored.
     */
    var tokenUnauthorized: Long
        get() = getSessionPrefs().getLong(PREF_TOKEN_UNAUTHORIZED, 0)
        set(tokenUnauthorized) = getSessionPrefs().edit().putLong(PREF_TOKEN_UNAUTHORIZED, tokenUnauthorized)
            .apply()
}
