/*
 * Serializable pair of username and password, both required non-null strings.
 */
package au.com.zenroto.android.feature.authentication.model

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(val username: String, val password: String)
