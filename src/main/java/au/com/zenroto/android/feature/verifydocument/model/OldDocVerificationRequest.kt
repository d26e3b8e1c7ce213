package au.com.zenroto.android.feature.verifydocument.model

/**
 * Request model for the old document verification.
 */
internal data class OldDocVerificationRequest(
    var keyWithContext: String
)
