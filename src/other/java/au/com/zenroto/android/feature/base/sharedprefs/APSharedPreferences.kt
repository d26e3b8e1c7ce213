/*
 * Defines the credential store contract: typed getters and setters backed by two SharedPreferences
 * and a push-device-id store, plus default clear and saveToken built only from those three
 * members. clear wipes both preference files and removes the push device id entry.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.SharedPreferences

interface APSharedPreferences {
    var displayName: String?
    fun hasToken(): Boolean
    fun clear() {
        preferences.edit().clear().apply()
        securePreferences.edit().clear().apply()
        pushDeviceIdPreference.preferences.edit().remove("push_device_id").apply()
    }
    fun saveToken(token: String?) {
        preferences.edit().putString("TOKEN", token).apply()
        // A null or blank token records creation time 0, and every save, including a blank one,
        // resets the unauthorized timestamp to 0 through setTokenUnauthorized.
        val time = if (token.isNullOrBlank()) 0L else System.currentTimeMillis()
        preferences.edit().putLong("PREF_TOKEN_CREATION_TIME", time).apply()
        setTokenUnauthorized(0L)
    }

    fun setUsername(username: String?)
    fun setPassword(password: String?)
    fun setApcnQrImage(apcnQrImage: String?)
    val apcnQrImage: String?
    fun setCustNr(custnr: String?)
    fun setKnownToken(knownToken: String?)
    fun setMpbName(mpbName: String?)
    fun setAdobeId(adobeId: String?)
    fun setTokenUnauthorized(tokenUnauthorized: Long)
    fun setUsernamePasswordReset(usernamePasswordReset: String?)
    val usernamePasswordReset: String?
    val apcn: String?
    val token: String?
    val username: String?
    val password: String?
    val custNr: String?
    val knownToken: String?
    val mpbName: String?
    val adobeId: String?
    val tokenUnauthorized: Long
    val preferences: SharedPreferences
    val securePreferences: SharedPreferences
    val pushDeviceIdPreference: PushDeviceIdPreference

}
