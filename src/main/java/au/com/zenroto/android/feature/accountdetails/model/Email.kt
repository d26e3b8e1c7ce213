/*
 * Holds one consumer email whose notification, verification and login flags may be null.
 */
package au.com.zenroto.android.feature.accountdetails.model

data class Email(
        val email: String? = null,
        val notification: Boolean? = null,
        val verified: Boolean? = null,
        val login: Boolean? = null
)
