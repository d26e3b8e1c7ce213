package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaseRenewal(val invoiceId: String?,
                        val payment: Payment?,
                        val newLeaseEndDate: String? = null,
                        val newLeaseTerm: String? = null) : Parcelable {
    /**
     * The payment for a lease renewal is either a discount or the full rate.
     */
    sealed class Payment(open val expiryDate: Date, open val discount: Int) : Parcelable {

        /**
         * A discounted payment, which also carries the discount.
         */
        @Parcelize
        data class Discount(override val expiryDate: Date,
                            override var discount: Int = 0) : Payment(expiryDate, discount)

        /**
         * Must pay the full amount with no discount
         */
        @Parcelize
        data class FullRate(override val expiryDate: Date) : Payment(expiryDate, 0)
    }

    companion object {
        /**
         * Placeholder with every field null; as a data class, any renewal whose four fields are
         * all null equals it.
         */
        val EMPTY = LeaseRenewal(null, null)
    }

    /**
     * Lists all four fields; Payment subtypes print through their own data-class toString.
     */
    override fun toString() =
            "LeaseRenewal(invoiceId=$invoiceId, payment=$payment, newLeaseEndDate=$newLeaseEndDate, newLeaseTerm=$newLeaseTerm)"
}
