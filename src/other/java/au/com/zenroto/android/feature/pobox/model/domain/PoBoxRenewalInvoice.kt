/*
 * Holds the lease term, end date and pay-on-time discount for one renewal invoice.
 */
package au.com.zenroto.android.feature.pobox.model.domain

data class PoBoxRenewalInvoice(
    val leaseTerm: String?,
    val leaseEndDate: String?,
    val payOnTimeDiscount: Int,
)
