/*
 * Request body that carries a single secret key for the metadata call.
 */
package au.com.zenroto.android.feature.verifydocument.model

data class NewDocVerificationRequest(
    var secretKey: String
)
