/*
 * Bundles a status, a callback URL and a batch ID as immutable strings.
 */
package au.com.zenroto.android.feature.track.model.domain

data class OperationReceipt(
    val status: String,
    val callbackUrl: String,
    val batchId: String
)
