/*
 * Reads one claim from a JWT string as text and returns null when the claim is absent.
 */
package au.com.zenroto.android.feature.auth0

import com.auth0.android.jwt.JWT

fun String.getJwtClaim(claim: String): String? = JWT(this).getClaim(claim).asString()
