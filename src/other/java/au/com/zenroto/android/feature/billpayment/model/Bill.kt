/*
 * Holds one biller's payment details, filled by Gson from the JSON keys in the annotations and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same field order. paymentMethods builds the choices a user is offered from the stored-card
 * fields, acceptDebitCardsOnly and paymentOptions.
 */
package au.com.zenroto.android.feature.billpayment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class Bill(
    @SerializedName("BillerName")
    var billerName: String? = null,
    @SerializedName("PaymentOptions")
    var paymentOptions: String? = null,
    @SerializedName("StoredAccount")
    var storedAccount: Int = 0,
    @SerializedName("StoredScheme")
    var storedScheme: String? = null,
    @SerializedName("StoredSuffix")
    var storedSuffix: String? = null,
    @SerializedName("ReferenceNumber")
    var referenceNumber: String? = null,
    @SerializedName("BillpayCode")
    var billpayCode: String? = null,
    @SerializedName("BillAmount")
    var billAmount: Int = 0,
    @SerializedName("Result")
    var result: Int = 0,
    @SerializedName("TextResult")
    var textResult: String? = null,
    @SerializedName("AcceptDebitCardsOnly")
    var acceptDebitCardsOnly: Boolean = false
) : Parcelable {

    /**
     * The list is built once, on first read. Later changes to the var fields do not change it.
     * Example: storedAccount=5, storedScheme="visa", storedSuffix="1234",
     * acceptDebitCardsOnly=false and paymentOptions starting with "p" give [StoredVisa("1234"),
     * NewCard, NewPaypal].
     */
    val paymentMethods: List<PaymentMethod> by lazy {
        val paymentMethods = ArrayList<PaymentMethod>()
        // A local val is needed because Kotlin cannot smart-cast a mutable property to non-null.
        val storedSuffix = storedSuffix
        // A stored card is added only when all three stored fields are set. A PAYPAL or UNKNOWN
        // scheme falls to the empty else branch and adds nothing.
        if (storedAccount != 0 && storedScheme != null && storedSuffix != null) {
            when(MethodScheme.from(storedScheme)) {
                MethodScheme.VISA -> paymentMethods.add(StoredPaymentMethod.StoredVisa(storedSuffix))
                MethodScheme.MASTER_CARD -> paymentMethods.add(StoredPaymentMethod.StoredMasterCard(storedSuffix))
                MethodScheme.AMEX -> paymentMethods.add(StoredPaymentMethod.StoredAmex(storedSuffix))
                MethodScheme.DINERS -> paymentMethods.add(StoredPaymentMethod.StoredDiners(storedSuffix))
                else -> { }
            }
        }
        // Exactly one new-card entry is added in every case, either the debit-only form or the
        // general form.
        paymentMethods.add(if (acceptDebitCardsOnly) PaymentMethod.NewDebitCard else PaymentMethod.NewCard)
        if (MethodScheme.PAYPAL.supportedby(paymentOptions)) {
            paymentMethods.add(PaymentMethod.NewPaypal)
        }
        paymentMethods
    }

    /**
     * Only null is rejected, so empty strings in these three fields still count as valid.
     */
    fun isValid(): Boolean {
        return paymentOptions != null
                && billpayCode != null
                && referenceNumber != null
    }

    /**
     * The Boolean is written as the int 1 or 0, because it is read back as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billerName)
        parcel.writeString(paymentOptions)
        parcel.writeInt(storedAccount)
        parcel.writeString(storedScheme)
        parcel.writeString(storedSuffix)
        parcel.writeString(referenceNumber)
        parcel.writeString(billpayCode)
        parcel.writeInt(billAmount)
        parcel.writeInt(result)
        parcel.writeString(textResult)
        parcel.writeInt(if(acceptDebitCardsOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable mechanism finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Bill> {
        override fun createFromParcel(parcel: Parcel): Bill {
            // Fields are read in the exact order writeToParcel wrote them. The last int maps to
            // true when it is nonzero.
            return Bill(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Bill?> {
            return arrayOfNulls(size)
        }
    }

}
