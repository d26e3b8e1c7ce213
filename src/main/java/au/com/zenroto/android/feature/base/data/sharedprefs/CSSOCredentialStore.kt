/*
 * Implements APCredentialStore by forwarding each call to one injected APSharedPreferences. The
 * many prefs fields are that same object, so a value set through one field is read back through
 * any other. This class keeps no state or cache of its own.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import au.com.zenroto.android.feature.base.data.APCredentialStore
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * A [APCredentialStore] implemented with [APSharedPreferences].
 */
@Singleton
@InjectConstructor
open class CSSOCredentialStore(
    zenroToCredentialStore: APSharedPreferences,
) : APCredentialStore {

    /**
     * All fourteen fields reference zenroToCredentialStore; primaryPrefs, userPrefs and
     * backupPrefs are public and the rest are private.
     */
    val primaryPrefs = zenroToCredentialStore
    private val apcnPrefs = zenroToCredentialStore
    private val tokenPrefs = zenroToCredentialStore
    private val adobePrefs = zenroToCredentialStore
    private val tertiaryPrefs = zenroToCredentialStore
    val userPrefs = zenroToCredentialStore
    private val sparePrefs = zenroToCredentialStore
    val backupPrefs = zenroToCredentialStore
    private val custNrPrefs = zenroToCredentialStore
    private val displayNamePrefs = zenroToCredentialStore
    private val sessionPrefs = zenroToCredentialStore
    private val qrImagePrefs = zenroToCredentialStore
    private val fallbackPrefs = zenroToCredentialStore
    private val mpbNamePrefs = zenroToCredentialStore

    override fun setMpbName(mpbName: String?) {
        mpbNamePrefs.mpbName = mpbName
    }

    override fun setDisplayName(displayName: String?) {
        displayNamePrefs.displayName = displayName
    }

    override fun getCustNr(): String? = custNrPrefs.custNr

    override fun getMpbName(): String? = mpbNamePrefs.mpbName

    override fun setAdobeId(adobeId: String?) {
        adobePrefs.adobeId = adobeId
    }

    override fun getAdobeId(): String? = adobePrefs.adobeId

    override fun setApcnQrImage(apcnQrImage: String?) {
        qrImagePrefs.apcnQrImage = apcnQrImage
    }

    /**
     * Falls back to "anonymous" when the customer number is null or blank, through the apcn
     * property.
     */
    override fun getApcn(): String = apcnPrefs.apcn

    /**
     * Returns "" while logged out, even if a name was stored.
     */
    override fun getDisplayName(): String? = displayNamePrefs.displayName

    /**
     * True only when a non-blank token is stored.
     */
    override fun isLoggedIn(): Boolean = sessionPrefs.isLoggedIn()

    override fun getTokenUnauthorized(): Long = tokenPrefs.tokenUnauthorized

    override fun setTokenUnauthorized(tokenUnauthorized: Long) {
        tokenPrefs.tokenUnauthorized = tokenUnauthorized
    }

    override fun getApcnQrImage(): String? = qrImagePrefs.apcnQrImage

    /**
     * Defaults to "" rather than null when no username has been saved.
     */
    override fun getUsername(): String? = userPrefs.username
}
