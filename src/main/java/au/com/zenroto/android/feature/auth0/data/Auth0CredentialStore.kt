/*
 * Exposes the wrapped shared-preferences store through the APCredentialStore interface and a few
 * named accessors. Most getters and setters pass straight through to properties of
 * APSharedPreferences. The display name, the signup token and the PrefValue keys are instead read
 * and written directly in its user preferences. As a singleton, one instance serves every caller.
 */
package au.com.zenroto.android.feature.auth0.data

import android.content.SharedPreferences
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class Auth0CredentialStore(private val zenroToCredentialStore: APSharedPreferences) :
    APCredentialStore {

    override fun getMpbName() = zenroToCredentialStore.mpbName
    override fun setMpbName(mpbName: String?) { zenroToCredentialStore.mpbName = mpbName }
    override fun getAdobeId() = zenroToCredentialStore.adobeId
    override fun setAdobeId(adobeId: String?) { zenroToCredentialStore.adobeId = adobeId }
    override fun getApcn() = zenroToCredentialStore.apcn
    override fun getCustNr(): String? = zenroToCredentialStore.custNr
    override fun getApcnQrImage(): String? = zenroToCredentialStore.apcnQrImage
    override fun setApcnQrImage(data: String?) { zenroToCredentialStore.apcnQrImage = data }
    /**
     * Falls back to an empty string, not null, when DISPLAYNAME was never set.
     */
    override fun getDisplayName(): String? = zenroToCredentialStore.getUserPrefs().getString("DISPLAYNAME","")
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun setDisplayName(token: String?) = zenroToCredentialStore.getUserPrefs().edit().putString("DISPLAYNAME", token).apply()
    override fun getTokenUnauthorized(): Long = zenroToCredentialStore.tokenUnauthorized
    override fun setTokenUnauthorized(time: Long) { zenroToCredentialStore.tokenUnauthorized = time }
    override fun getUsername(): String? = zenroToCredentialStore.username
    /**
     * "" and "anonymous" both give false; any other APCN counts as logged in.
     */
    override fun isLoggedIn(): Boolean = zenroToCredentialStore.apcn.isNotEmpty() && zenroToCredentialStore.apcn != "anonymous"

    /**
     * Named views of the one preferences store that a login fills: the account and profile
     * read it, the credential prefs hold the sign-up token, and the APCN is kept as the
     * customer number that [isLoggedIn] reads, the e-mail as the user name [getUsername] reads.
     */
    val account: APCredentialStore get() = this
    val profile: APSharedPreferences get() = zenroToCredentialStore
    val credentialPrefs = CredentialPrefs()
    /**
     * Both keys sit in the same user preferences as DISPLAYNAME, and get returns null for a key
     * that was never set.
     */
    val emailStore = PrefValue("USERNAME")
    val apcnStore = PrefValue("CUSTNR")

    fun getStoredEmail(): String? = emailStore.get()

    inner class CredentialPrefs {
        fun preferences(): SharedPreferences = zenroToCredentialStore.getUserPrefs()
        fun clear() = zenroToCredentialStore.clear()
    }

    /**
     * One string of the user preferences.
     */
    inner class PrefValue(private val key: String) {
        fun get(): String? = zenroToCredentialStore.getUserPrefs().getString(key, null)
        fun put(value: String?) = zenroToCredentialStore.getUserPrefs().edit().putString(key, value).apply()
        /**
         * save is an alias of put, so both write through apply().
         */
        fun save(value: String?) = put(value)
    }

    /**
     * Unlike PrefValue.get, this returns an empty string rather than null when no signup token is
     * stored.
     */
    fun getSignupToken(): String? = zenroToCredentialStore.getUserPrefs().getString(SIGNUP_TOKEN_KEY, "")
}

private const val SIGNUP_TOKEN_KEY = "Auth0_Signup_token"
