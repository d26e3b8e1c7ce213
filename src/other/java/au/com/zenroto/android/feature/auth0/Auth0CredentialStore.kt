/*
 * Stores Auth0 session data by mapping each credential onto existing properties of one shared
 * preferences object. Plain getters and setters handle the tokens, expiry and scope. The display
 * name and signup token live in that object's secure preferences under fixed keys. Login state is
 * judged from the stored APCN alone.
 */
package au.com.zenroto.android.feature.auth0

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal open class Auth0CredentialStore(zenroToCredentialStore: APSharedPreferences): APCredentialStore  {

    /**
     * All ten preference fields point to this one object and differ in name only, so a write
     * through any of them lands in the same store and clear() empties it.
     */
    private val generalPrefs: APSharedPreferences =  zenroToCredentialStore
    private val apcnPrefs: APSharedPreferences = generalPrefs
    private val timePrefs: APSharedPreferences = generalPrefs
    private val tokenPrefs: APSharedPreferences = generalPrefs
    private val sessionPrefs: APSharedPreferences = generalPrefs
    private val identityPrefs: APSharedPreferences = generalPrefs
    private val idTokenPrefs: APSharedPreferences = generalPrefs
    private val refreshPrefs: APSharedPreferences = generalPrefs
    private val reservePrefs: APSharedPreferences = generalPrefs
    private val lastPrefs: APSharedPreferences = generalPrefs

    /**
     * The ID token is held in the mpbName property, which getIdToken reads back.
     */
    override fun setIdToken(idToken: String?) {
        lastPrefs.setMpbName(idToken)
    }

    /**
     * The access token lives in the adobeId property, written by setAccessToken.
     */
    override fun getAccessToken(): String = tokenPrefs.adobeId

    override fun getIdToken(): String = lastPrefs.mpbName

    override fun getTokenType(): String {
        return lastPrefs.mpbName
    }

    override fun setAccessToken(accessToken: String?) {
        tokenPrefs.setAdobeId(accessToken)
    }

    /**
     * The refresh token lives in the apcnQrImage property.
     */
    override fun getRefreshToken(): String  = refreshPrefs.apcnQrImage

    override fun setRefreshToken(refreshToken: String?) {
        refreshPrefs.apcnQrImage = refreshToken
    }

    override fun isLoggedIn(): Boolean {
        // The check is case-sensitive: "" gives false, "anonymous" gives false, and any other APCN
        // gives true, whatever the token fields hold.
        return apcnPrefs.apcn.isNotEmpty() && apcnPrefs.apcn != "anonymous"
    }

    /**
     * The expiry is stored as a Long in the tokenUnauthorized property.
     */
    override fun getExpiresAt(): Long  = timePrefs.tokenUnauthorized


    override fun setExpiresAt(expiresAt: Long) {
        timePrefs.tokenUnauthorized = expiresAt
    }

    /**
     * The scope lives in the custNr property.
     */
    override fun getScope(): String = idTokenPrefs.custNr

    override fun setScope(scope: String?) {
        idTokenPrefs.custNr = scope
    }

    override fun getUsername(): String = sessionPrefs.username

    /**
     * Calls clear on the single shared preferences object; every field above points to it.
     */
    override fun clear() {
        generalPrefs.clear()
    }

    override fun getApcn(): String = apcnPrefs.apcn


    override fun getDisplayName(): String? {
        val encryptedPreferences = generalPrefs.securePreferences
        // Falls back to an empty string when no display name has been saved.
        return encryptedPreferences.getString("DISPLAYNAME", "")
    }

    override fun setDisplayName(displayName: String?) {
        val encryptedPreferences = generalPrefs.securePreferences
        encryptedPreferences.edit().putString("DISPLAYNAME", displayName).apply()
    }

    /**
     * Reads the signup token from secure preferences, returning an empty string if none is stored;
     * this class has no setter for it.
     */
    fun getSignupToken(): String? {
        val encryptedPreferences = generalPrefs.securePreferences
        return encryptedPreferences.getString("Auth0_Signup_token", "")
    }


}
