/*
 * Reads a named claim from a JWT string; tokens that fail to decode raise
 * InvalidSignupTokenException instead.
 */
@file:JvmName("AuthenticationRepositoryKt")

package au.com.zenroto.android.feature.auth0.data

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

fun String.getJwtClaim(name: String): String? {
    return try {
        JWT(this).getClaim(name).asString()
    } catch (e: DecodeException) {
        throw InvalidSignupTokenException()
    }
}
