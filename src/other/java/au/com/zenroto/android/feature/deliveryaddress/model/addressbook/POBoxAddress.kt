/*
 * Describes a PO box as a CollectionPoint that can also carry a LeaseRenewal, and converts it to
 * and from an Android Parcel. writeToParcel writes the eleven string fields, then the GeoLocation,
 * then a 0/1 flag followed by the renewal when one is present. CREATOR reads them back in exactly
 * that order, so any field that is added or moved must change in both places. Neither nested
 * object has its class name written, so CREATOR calls their own CREATORs directly.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import android.os.Parcel
import android.os.Parcelable

open class POBoxAddress(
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
    override var geoLocation: GeoLocation = GeoLocation(),
    open var leaseRenewal: LeaseRenewal?
) : CollectionPoint(
        name,
        line1,
        line2,
        line3,
        suburb,
        state,
        postcode,
        countryCode,
        type,
        dpid,
        addressId,
        geoLocation
    ) {

    /**
     * Sets every field to null except geoLocation, which cannot be null and gets a fresh default
     * GeoLocation.
     */
    constructor() : this(null, null, null, null, null, null, null,
            null, null, null, null, GeoLocation(), null)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<POBoxAddress> {
            // The last argument reads the flag int first: 0 means no renewal was written and
            // nothing more is read; any other value reads one LeaseRenewal.
            override fun createFromParcel(source: Parcel): POBoxAddress = POBoxAddress(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    GeoLocation.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else LeaseRenewal.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<POBoxAddress?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(line3)
        dest.writeString(suburb)
        dest.writeString(state)
        dest.writeString(postcode)
        dest.writeString(countryCode)
        dest.writeString(type)
        dest.writeString(dpid)
        dest.writeString(addressId)
        // Written inline with no marker, so the reader always expects GeoLocation data at this
        // position.
        geoLocation.writeToParcel(dest, flags)
        // The flag lets the reader tell an absent renewal apart from one whose fields are all
        // null, such as LeaseRenewal.EMPTY.
        if (leaseRenewal == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Writes the renewal's fields straight into this parcel rather than as a nested
            // Parcelable, which matches the direct CREATOR call on read.
            leaseRenewal?.writeToParcel(dest, flags)
        }
    }
}
