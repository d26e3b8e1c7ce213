/*
 * Holds a bill returned by the lookup service and derives the payment choices offered for it.
 * Fields map from JSON by their SerializedName and travel between components through hand-written
 * Parcelable code; payment methods are built once, lazily, from the stored-card fields, the
 * debit-only flag and paymentOptions.
 */
package au.com.zenroto.android.feature.paybill.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Bill(@SerializedName("BillerName") var billerName: String? = null,
           @SerializedName("PaymentOptions") var paymentOptions: String? = null,
           @SerializedName("StoredAccount") var storedAccount: Int = 0,
           @SerializedName("StoredScheme") var storedScheme: String? = null,
           @SerializedName("StoredSuffix") var storedSuffix: String? = null,
           @SerializedName("ReferenceNumber") var referenceNumber: String? = null,
           @SerializedName("BillpayCode") var billpayCode: String? = null,
           @SerializedName("BillAmount") var billAmount: Int = 0,
           @SerializedName("Result") var result: Int = 0,
           @SerializedName("TextResult") var textResult: String? = null,
           @SerializedName("AcceptDebitCardsOnly") var acceptDebitCardsOnly: Boolean = false) : Parcelable {

    /**
     * Computed on first access and then cached, so later edits to the stored-card fields or
     * options are not reflected; the JvmName keeps this property's getter from clashing with
     * getPaymentMethods below.
     */
    @get:JvmName("lazyPaymentMethods")
    private val paymentMethods: List<PaymentMethod> by lazy { buildPaymentMethods(this) }

    fun isValid() = paymentOptions != null && billpayCode != null && referenceNumber != null

    fun getPaymentMethods() = paymentMethods

    /**
     * Order is stored card, then one new-card entry, then PayPal. Example: storedAccount 1,
     * storedScheme "v", storedSuffix "1234", acceptDebitCardsOnly false, paymentOptions "VP" gives
     * a stored Visa ending 1234, NewCard, NewPaypal.
     */
    internal fun buildPaymentMethods(bill: Bill): List<PaymentMethod> {
        val methods = mutableListOf<PaymentMethod>()
        // A stored card is offered only when an account is flagged and a suffix exists; an
        // unrecognised scheme adds nothing.
        if (bill.storedAccount != 0 && bill.storedSuffix != null) {
            bill.storedScheme?.let { scheme ->
                bill.storedSuffix?.let { suffix ->
                    when (MethodScheme.from(scheme)) {
                        MethodScheme.VISA -> methods.add(StoredPaymentMethod.StoredVisa(suffix))
                        MethodScheme.MASTER_CARD -> methods.add(StoredPaymentMethod.StoredMasterCard(suffix))
                        MethodScheme.AMEX -> methods.add(StoredPaymentMethod.StoredAmex(suffix))
                        MethodScheme.DINERS -> methods.add(StoredPaymentMethod.StoredDiners(suffix))
                        else -> Unit
                    }
                }
            }
        }
        // Exactly one new-card entry is always added, debit-only when the biller requires it.
        methods.add(if (bill.acceptDebitCardsOnly) PaymentMethod.NewDebitCard else PaymentMethod.NewCard)
        if (MethodScheme.PAYPAL.supportedby(paymentOptions)) {
            methods.add(PaymentMethod.NewPaypal)
        }

        return methods
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the private constructor's reads exactly, or values shift into
     * the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billerName)
        dest.writeString(paymentOptions)
        dest.writeInt(storedAccount)
        dest.writeString(storedScheme)
        dest.writeString(storedSuffix)
        dest.writeString(referenceNumber)
        dest.writeString(billpayCode)
        dest.writeInt(billAmount)
        dest.writeInt(result)
        dest.writeString(textResult)
        dest.writeInt(if (acceptDebitCardsOnly) 1 else 0)
    }

    /**
     * Named CREATOR so the Parcelable framework finds the creator through the static field it
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Bill> {
        override fun createFromParcel(parcel: Parcel): Bill {
            return Bill(parcel)
        }

        override fun newArray(size: Int): Array<Bill?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this() {
        billerName = parcel.readString()
        paymentOptions = parcel.readString()
        storedAccount = parcel.readInt()
        storedScheme = parcel.readString()
        storedSuffix = parcel.readString()
        referenceNumber = parcel.readString()
        billpayCode = parcel.readString()
        billAmount = parcel.readInt()
        result = parcel.readInt()
        textResult = parcel.readString()
        acceptDebitCardsOnly = parcel.readInt() != 0
    }
}
