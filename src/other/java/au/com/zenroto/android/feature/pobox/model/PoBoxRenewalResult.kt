/*
 * Carries the invoice and lease ids and the two expiry dates of a renewal.
 */
package au.com.zenroto.android.feature.pobox.model

data class PoBoxRenewalResult(
    val invoiceId: String? = null,
    val leaseId: String? = null,
    val payOnTimeExpiryDate: String? = null,
    val fullRateExpiryDate: String? = null
)
