/*
 * Holds a lease renewal (an invoice id, an optional payment, and optional new end date and term
 * strings) and moves it through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must change together. The
 * payment goes through writeParcelable, which records the concrete Payment subclass so that
 * readParcelable can pick the CREATOR of Discount or FullRate when reading.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LeaseRenewal(
    val invoiceId: String?,
    val payment: Payment?,
    val newLeaseEndDate: String? = null,
    val newLeaseTerm: String? = null
) : Parcelable {

    companion object {
        /**
         * All four fields are null, giving one shared value for when there is no renewal data.
         */
        val EMPTY = LeaseRenewal(null, null, null, null)

        @JvmField val CREATOR = object : Parcelable.Creator<LeaseRenewal> {
            override fun createFromParcel(parcel: Parcel): LeaseRenewal = LeaseRenewal(
                parcel.readString(),
                parcel.readParcelable<Payment>(LeaseRenewal::class.java.classLoader),
                parcel.readString(),
                parcel.readString())
            override fun newArray(size: Int): Array<LeaseRenewal?> = arrayOfNulls(size)
        }
    }

    /**
     * Each subclass writes only its own fields; FullRate fixes discount at 0 and writes none, so
     * only Discount carries a discount through the parcel.
     */
    sealed class Payment(
        open val expiryDate: Date,
        open val discount: Int
    ) : Parcelable {

        data class Discount(override val expiryDate: Date, override var discount: Int = 0) : Payment(expiryDate, discount) {

            companion object {
                @JvmField val CREATOR = object : Parcelable.Creator<Discount> {
                    override fun createFromParcel(parcel: Parcel): Discount = Discount(parcel)

                    override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Date is Serializable, so it is written whole; the private constructor below
                // reads it back before the int, matching this order.
                dest.writeSerializable(expiryDate)
                dest.writeInt(discount)
            }

            private constructor(parcel: Parcel) : this(
                parcel.readSerializable() as Date,
                parcel.readInt())
        }

        data class FullRate(override val expiryDate: Date) : Payment(expiryDate, 0) {
            companion object {
                @JvmField val CREATOR = object : Parcelable.Creator<FullRate> {
                    override fun createFromParcel(parcel: Parcel): FullRate = FullRate(parcel)

                    override fun newArray(size: Int): Array<FullRate?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(expiryDate)
            }

            private constructor(parcel: Parcel) : this(
                parcel.readSerializable() as Date)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(invoiceId)
        // Stores the payment's class name with its fields; a null payment is written as a null
        // marker and comes back as null.
        dest.writeParcelable(payment, flags)
        dest.writeString(newLeaseEndDate)
        dest.writeString(newLeaseTerm)
    }
}
