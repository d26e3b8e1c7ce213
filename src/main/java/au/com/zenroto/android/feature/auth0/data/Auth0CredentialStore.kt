package au.com.zenroto.android.feature.auth0.data

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

/**
 * Delegates to APSharedPreferences. Display name and sign-up token are read straight from user
 * prefs and default to an empty string when absent.
 */
@Singleton
@InjectConstructor
open class Auth0CredentialStore(private val zenroToCredentialStore: APSharedPreferences) :
    APCredentialStore {

    override fun getMpbName() = zenroToCredentialStore.getMpbName()
    override fun setMpbName(mpbName: String) = zenroToCredentialStore.setMpbName(mpbName)
    override fun getAdobeId() = zenroToCredentialStore.getAdobeId()
    override fun setAdobeId(adobeId: String) = zenroToCredentialStore.setAdobeId(adobeId)
    override fun getApcn() = zenroToCredentialStore.getApcn()
    override fun getCustNr(): String? = zenroToCredentialStore.getCustNr()
    override fun getApcnQrImage(): String = zenroToCredentialStore.getApcnQrImage()
    override fun setApcnQrImage(data: String) = zenroToCredentialStore.setApcnQrImage(data)
    override fun getDisplayName(): String? = zenroToCredentialStore.getUserPrefs().getString("DISPLAYNAME","")
    /**
     * apply() updates the in-memory value at once and writes to disk in the background.
     */
    override fun setDisplayName(token: String) = zenroToCredentialStore.getUserPrefs().edit().putString("DISPLAYNAME", token).apply()
    override fun getTokenUnauthorized(): Long = zenroToCredentialStore.getTokenUnauthorized()
    override fun setTokenUnauthorized(time: Long) = zenroToCredentialStore.setTokenUnauthorized(time)
    override fun getUsername(): String? = zenroToCredentialStore.getUsername()
    /**
     * Logged in only when the stored APCN is neither empty nor the literal "anonymous".
     */
    override fun isLoggedIn(): Boolean = zenroToCredentialStore.getApcn().isNotEmpty() && zenroToCredentialStore.getApcn() != "anonymous"

    fun getSignupToken(): String? = zenroToCredentialStore.getUserPrefs().getString(SIGNUP_TOKEN_KEY, "")
}

private const val SIGNUP_TOKEN_KEY = "Auth0_Signup_token"
