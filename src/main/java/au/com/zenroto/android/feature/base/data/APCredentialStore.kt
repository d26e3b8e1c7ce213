package au.com.zenroto.android.feature.base.data

/**
 * Definition about how to store credentials for the current user.
 */
interface APCredentialStore {
    /**
     * May be null; use getApcn for a non-null identifier that falls back to anonymous.
     */
    fun getCustNr(): String?

    fun setMpbName(mpbName: String?)

    fun getMpbName(): String?

    fun setAdobeId(adobeId: String?)

    fun getAdobeId(): String?

    fun setDisplayName(displayName: String?)

    fun setApcnQrImage(apcnQrImage: String?)

    /**
     * Get the APCN for the current user.
     *
     * @return The APCN of the current user, anonymous if no customer number is stored.
     */
    fun getApcn(): String

    /**
     * The preference-backed implementation returns an empty string while logged out, even when a
     * name is stored.
     */
    fun getDisplayName(): String?

    /**
     * Check if the current user is logged in.
     *
     * @return If the current user is logged in.
     */
    fun isLoggedIn(): Boolean

    /**
     * Get the timestamp (in milliseconds) at which the access token became invalid.
     *
     * @return The timestamp that the access token became invalid.
     */
    fun getTokenUnauthorized(): Long

    /**
     * Set the timestamp, and we will treat that timestamp as the time that the access token became invalid.
     *
     * @param tokenUnauthorized The timestamp that the access token became invalid.
     */
    fun setTokenUnauthorized(tokenUnauthorized: Long)

    fun getApcnQrImage(): String?

    fun getUsername(): String?
}
