package au.com.zenroto.android.feature.track.model

/**
 * Data class representing the receipt for an operation
 *
 * @property callbackUrl - Callback URL
 * @property batchId - The batch identifier
 */
data class OperationReceipt(
        val status: String,
        val callbackUrl: String,
        val batchId: String
){}
