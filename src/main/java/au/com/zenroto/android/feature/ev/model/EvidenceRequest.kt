/*
 * Request body for verifyDocument: consent defaults to true, and evidence holds any Evidence
 * subclass.
 */
package au.com.zenroto.android.feature.ev.model

data class EvidenceRequest(
    val consent: Boolean = true,
    var evidence: Evidence?,
    val product_code: String?
)
