/*
 * Parcels a lease id together with its LeaseRenewal. The id string is written before the nested
 * parcelable and is read back in that same order.
 */
package au.com.zenroto.android.feature.pobox.model.domain

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal

data class PoBoxRenewal(
    val leaseId: String?,
    val leaseRenewal: LeaseRenewal?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaseId)
        parcel.writeParcelable(leaseRenewal, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoBoxRenewal> {
            // PoBoxRenewal's class loader is passed so that readParcelable can resolve the
            // LeaseRenewal class when unparcelling.
            override fun createFromParcel(parcel: Parcel): PoBoxRenewal =
                PoBoxRenewal(parcel.readString(), parcel.readParcelable(PoBoxRenewal::class.java.classLoader))

            override fun newArray(size: Int): Array<PoBoxRenewal?> = arrayOfNulls(size)
        }
    }
}
