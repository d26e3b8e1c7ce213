package au.com.zenroto.android.feature.verifydocument.model

/**
 * Request model for the old document verification.
 */
data class OldDocVerificationRequest(
    var keyWithContext: String
)
