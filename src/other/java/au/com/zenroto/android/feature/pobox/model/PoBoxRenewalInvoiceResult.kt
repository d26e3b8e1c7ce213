/*
 * Holds a renewal invoice's lease end date, term, id and pricing; each pricing discount can report
 * whether it is the pay-on-time discount.
 */
package au.com.zenroto.android.feature.pobox.model

data class PoBoxRenewalInvoiceResult(
    val leaseEndDate: String? = null,
    val leaseTerm: String? = null,
    val invoiceId: String? = null,
    val pricing: Pricing? = null
) {

    data class Pricing(
        val discounts: List<Discount>? = null
    ) {

        data class Discount(
            val description: String? = null,
            val amount: Int? = null
        ) {

            companion object {
                private const val PAY_ON_TIME_DISCOUNT = "pay on time discount"
            }

            /**
             * The match ignores case, so "Pay On Time Discount" counts, while a null description
             * gives false.
             */
            fun isPayOnTimeDiscount(): Boolean =
                PAY_ON_TIME_DISCOUNT.equals(description, true)
        }
    }
}
