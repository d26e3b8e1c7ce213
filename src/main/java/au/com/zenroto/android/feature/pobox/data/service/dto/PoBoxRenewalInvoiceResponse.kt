package au.com.zenroto.android.feature.pobox.data.service.dto

/**
 * All fields are nullable, so callers must handle each one being absent.
 */
data class PoBoxRenewalInvoiceResponse(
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

            /**
             * Checks whether the discount is a pay on time discount
             *
             * @return true if pay on time discount else false
             */
            fun isPayOnTimeDiscount(): Boolean =
                PAY_ON_TIME_DISCOUNT.equals(description, ignoreCase = true)

            companion object {
                // Compared ignoring case, so "Pay On Time Discount" also matches; a null
                // description never matches.
                private const val PAY_ON_TIME_DISCOUNT = "pay on time discount"
            }
        }
    }
}
