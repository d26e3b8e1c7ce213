/*
 * Carries document metadata. The status flags compare case-insensitively to fixed words, so a null
 * or unknown status makes all three false.
 */
package au.com.zenroto.android.feature.verifydocument.model

const val VALID_STATUS = "Valid"
const val REVOKED_STATUS = "Revoked"
const val EXPIRED_STATUS = "Expired"

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class DocMetaDataVerificationResponse(
    var locationUrl: String? = null,
    var fileName: String? = null,
    var status: String? = null,
    var message: String? = null,
    var contentType: String? = null,
    var correlationId: String? = null
) {
    val isExpired: Boolean
        get() = EXPIRED_STATUS.equals(status, ignoreCase = true)

    val isRevoked: Boolean
        get() = REVOKED_STATUS.equals(status, ignoreCase = true)

    val isValid: Boolean
        get() = VALID_STATUS.equals(status, ignoreCase = true)
}
