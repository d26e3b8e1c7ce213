/*
 * Holds a collection point taken from the address book. Only the nested Address can be passed
 * through a Parcel; the outer class is a plain value holder.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import android.os.Parcel
import android.os.Parcelable

class AddressBookCollectionPoint(
    val name: String?,
    val address: Address,
    val type: String?,
    val collectionPoint: String?,
    val serviceCode: String?,
    val addressId: String?,
    val addressee: String?,
    val countryName: String?,
    val countryCode: String?
) {

    class Address(
        val line1: String?, val line2: String?, val line3: String?, val suburb: String?, val state: String?, val postcode: String?
    ) : Parcelable {

        /**
         * Returns 0 because only strings are written and no file descriptors are involved.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order, line1 to postcode, must match the read order in createFromParcel.
         * Reordering either side would shift the fields, for example putting suburb into line3.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(line1)
            dest.writeString(line2)
            dest.writeString(line3)
            dest.writeString(suburb)
            dest.writeString(state)
            dest.writeString(postcode)
        }

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
