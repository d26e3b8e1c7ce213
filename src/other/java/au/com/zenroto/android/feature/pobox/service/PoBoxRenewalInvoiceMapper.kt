/*
 * Converts a renewal invoice reply into the domain invoice and copies the lease term and end date
 * unchanged. When used with flatMapMaybe, it emits exactly one invoice.
 */
package au.com.zenroto.android.feature.pobox.service

import au.com.zenroto.android.feature.pobox.model.PoBoxRenewalInvoiceResult
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxRenewalInvoice

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

internal object PoBoxRenewalInvoiceMapper :
    Function<PoBoxRenewalInvoiceResult, MaybeSource<PoBoxRenewalInvoice>> {

    override fun apply(invoice: PoBoxRenewalInvoiceResult): MaybeSource<PoBoxRenewalInvoice> {
        // The first discount flagged as pay-on-time wins; a missing pricing, discount list, match
        // or amount gives 0.
        val discount = invoice.pricing?.discounts?.find { it.isPayOnTimeDiscount }?.amount ?: 0

        return Maybe.just(
            PoBoxRenewalInvoice(
                leaseTerm = invoice.leaseTerm,
                leaseEndDate = invoice.leaseEndDate,
                payOnTimeDiscount = discount,
            )
        )
    }
}
