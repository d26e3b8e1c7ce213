/*
 * Declares storage for the user's id, access and refresh tokens with their type, expiry time and
 * scope, plus display name, apcn and username, alongside isLoggedIn and clear.
 */
package au.com.zenroto.android.feature.base

interface APCredentialStore {

    var displayName: String

    val apcn: String

    fun setIdToken(idToken: String)

    fun getIdToken(): String

    fun getAccessToken(): String

    fun getTokenType(): String

    fun setAccessToken(newAccessToken: String)

    fun getRefreshToken(): String

    fun setRefreshToken(newRefreshToken: String)

    fun isLoggedIn(): Boolean

    fun getExpiresAt(): Long

    fun setExpiresAt(newExpiresAt: Long)

    fun getScope(): String

    fun setScope(newScope: String)

    fun getUsername(): String

    fun clear()
}
