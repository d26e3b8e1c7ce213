/*
 * Represents a delivery address as a CollectionPoint with an extra addressee, renders it as
 * multi-line text, compares it with other addresses, and carries it across an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order. The nested GeoLocation is
 * written and read inline through its own Parcel methods, between addressId and addressee.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class DeliveryAddress(
    override var name: String?,
    override var line1: String? = null,
    override var line2: String?,
    override var line3: String?,
    override var suburb: String?,
    override var state: String?,
    override var postcode: String?,
    override var countryCode: String?,
    override var type: String?,
    override var dpid: String?,
    override var addressId: String?,
    override var geoLocation: GeoLocation = GeoLocation(0.0, 0.0), var addressee: String?
) : CollectionPoint(name, line1, line2, line3, suburb, state, postcode, countryCode, type, dpid, addressId, geoLocation) {

    /**
     * Puts line1 first, then line2 only when it is non-empty, then suburb, upper-cased state and
     * postcode. For example "1 Main St", null, "Sydney", "nsw", "2000" gives "1 Main St\nSydney
     * NSW 2000".
     */
    fun getMultiLine(): String {
        return "${line1}\n" + (if (!line2.isNullOrEmpty()) "${line2}\n" else "") + "${suburb} ${state?.uppercase(Locale.ENGLISH)} $postcode"
    }

    /**
     * Returns true only when the other point is a DeliveryAddress and name, fullAddress and
     * addressee all match. Name and addressee must also be non-null, so two addresses with null
     * names never match.
     */
    override fun matchDescription(collectionPoint: CollectionPoint): Boolean {
        if (collectionPoint is DeliveryAddress) {
            return name != null &&
                    name == collectionPoint.name &&
                    fullAddress == collectionPoint.fullAddress &&
                    addressee != null &&
                    addressee == collectionPoint.addressee

        }
        return false
    }

    /**
     * Short form that leaves line3, countryCode, dpid and addressId null and keeps the default
     * (0.0, 0.0) geoLocation.
     */
    constructor(
        name: String?, addressLine1: String?, addressLine2: String?, suburb: String?,
        state: String?, postcode: String?, addressee: String?, type: String?
    ) : this(
        name,
        addressLine1,
        addressLine2,
        null,
        suburb,
        state,
        postcode,
        null,
        type,
        null,
        null,
        addressee = addressee
    )

    /**
     * Builds an empty address: every string is null and geoLocation is (0.0, 0.0).
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, addressee = null)

    /* Parcelable implementation. */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eleven CollectionPoint strings, then geoLocation's numbers, then addressee last;
     * createFromParcel reads them back positionally in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(line3)
        parcel.writeString(suburb)
        parcel.writeString(state)
        parcel.writeString(postcode)
        parcel.writeString(countryCode)
        parcel.writeString(type)
        parcel.writeString(dpid)
        parcel.writeString(addressId)
        geoLocation.writeToParcel(parcel, flags)
        parcel.writeString(addressee)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // Arguments are read positionally, so reordering them would put values into the wrong
            // fields.
            return DeliveryAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                GeoLocation.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
