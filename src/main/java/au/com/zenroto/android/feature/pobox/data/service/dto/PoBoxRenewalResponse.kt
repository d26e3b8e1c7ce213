/*
 * Holds the invoice, lease and the two expiry dates returned for a renewal.
 */
package au.com.zenroto.android.feature.pobox.data.service.dto

data class PoBoxRenewalResponse(
    val invoiceId: String? = null,
    val leaseId: String? = null,
    val payOnTimeExpiryDate: String? = null,
    val fullRateExpiryDate: String? = null
)
