/*
 * Holds the result of a fetch, either a revoked flag or a content stream, and both default to
 * unset.
 */
package au.com.zenroto.android.feature.verifydocument.model

import java.io.InputStream

data class DocVerificationResponse(
    var isRevoked: Boolean = false,
    var inputStream: InputStream? = null
)
