/*
 * Holds a renewal invoice's lease term, end date and pay-on-time discount.
 */
package au.com.zenroto.android.feature.pobox.model

data class PoBoxRenewalInvoice (
    val leaseTerm: String?,
    val leaseEndDate: String?,
    val payOnTimeDiscount: Int
)
