/*
 * Models a delivery address that pairs a PO box style street address, held in the inherited
 * fields, with a separate suite address held in the six suite fields. The constructor passes the
 * street fields up to POBoxAddress and then re-declares each inherited field as a mutable property
 * of its own. merge builds an instance from two collection points, and the two suite getters
 * format the suite half. writeToParcel and Creator carry the whole object through an Android
 * Parcel in one fixed field order.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import android.os.Parcel
import android.os.Parcelable

class POBoxPlusAddress(
    name: String?,
    line1: String? = null,
    line2: String?,
    line3: String?,
    suburb: String?,
    state: String?,
    postcode: String?,
    countryCode: String?,
    type: String?,
    dpid: String?,
    addressId: String?,
    geoLocation: GeoLocation = GeoLocation(),
    leaseRenewal: LeaseRenewal?,
    var suiteLine1: String?,
    var suiteLine2: String?,
    var suiteLine3: String?,
    var suiteSuburb: String?,
    var suiteState: String?,
    var suitePostcode: String?,
) : POBoxAddress(name, line1, line2, line3, suburb, state, postcode, countryCode, type, dpid, addressId, geoLocation, leaseRenewal) {

    /**
     * Each override is seeded from the same constructor argument that was handed to the parent, so
     * every value starts as given; reads and writes through these properties use the fields
     * declared here.
     */
    override var name : String? = name
    override var line1: String? = line1
    override var line2: String? = line2
    override var line3: String?  = line3
    override var suburb: String?  = suburb
    override var state: String?  = state
    override var postcode: String?  = postcode
    override var countryCode: String?  = countryCode
    override var type: String?  = type
    override var dpid: String?  = dpid
    override var addressId: String?  = addressId
    override var geoLocation: GeoLocation = geoLocation
    override var leaseRenewal: LeaseRenewal? = leaseRenewal

    val fullSuiteAddress: String
        get() = getFullSuiteAddress(false)

    val multilineFullSuiteAddress: String
        get() = getFullSuiteAddress(true)

    /**
     * The field order here must match the reads in Creator.createFromParcel exactly, with the
     * suite fields last. An int of 0 or 1 is written before the lease renewal so the reader knows
     * whether a LeaseRenewal follows.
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
        when (val renewal = leaseRenewal) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                renewal.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(suiteLine1)
        parcel.writeString(suiteLine2)
        parcel.writeString(suiteLine3)
        parcel.writeString(suiteSuburb)
        parcel.writeString(suiteState)
        parcel.writeString(suitePostcode)
    }

    /**
     * Joins the first two suite lines with the separator and trims the result, then adds suburb,
     * state and postcode with single spaces between them; suiteLine3 is not used. Example:
     * suiteLine1 "Suite 5" and suiteLine2 null give "Suite 5, " on one line, which trims to "Suite
     * 5", and the method returns "Suite 5, Sydney NSW 2000".
     */
    private fun getFullSuiteAddress(showMultilineAddress: Boolean): String {
        val separator = when {
            showMultilineAddress -> "\n"
            else -> ", "
        }
        val line1 = (suiteLine1.orEmpty() + "$separator${suiteLine2.orEmpty()}").trim()
        return "$line1${separator}$suiteSuburb $suiteState $suitePostcode"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POBoxPlusAddress> = Creator()

        // When the first point's line1 is the suite, the second point supplies the street address.
        fun merge(
            first: CollectionPoint,
            second: CollectionPoint
        ): POBoxPlusAddress {
            // The swap test is a case-insensitive substring check, so "Suite 12" or "SUITE"
            // anywhere in line1 triggers it, and a null line1 means no swap. Without a swap, the
            // first point supplies the street fields and the second point supplies the suite
            // fields.
            val toSwap = first.line1?.contains(other = "Suite", ignoreCase = true) == true

            // Name, country, type, dpid and addressId always come from the first point in either
            // case, and geoLocation starts as a new empty GeoLocation rather than a copy. The cast
            // requires first to be a POBoxAddress at runtime; otherwise it throws
            // ClassCastException.
            return POBoxPlusAddress(
                name = first.name,
                line1 = if (toSwap) second.line1 else first.line1,
                line2 = if (toSwap) second.line2 else first.line2,
                line3 = if (toSwap) second.line3 else first.line3,
                suburb = if (toSwap) second.suburb else first.suburb,
                state = if (toSwap) second.state else first.state,
                postcode = if (toSwap) second.postcode else first.postcode,
                countryCode = first.countryCode,
                type = first.type,
                dpid = first.dpid,
                addressId = first.addressId,
                geoLocation = GeoLocation(),
                leaseRenewal = (first as POBoxAddress).leaseRenewal,
                suiteLine1 = if (toSwap) first.line1 else second.line1,
                suiteLine2 = if (toSwap) first.line2 else second.line2,
                suiteLine3 = if (toSwap) first.line3 else second.line3,
                suiteSuburb = if (toSwap) first.suburb else second.suburb,
                suiteState = if (toSwap) first.state else second.state,
                suitePostcode = if (toSwap) first.postcode else second.postcode
            )
        }
    }

    class Creator : Parcelable.Creator<POBoxPlusAddress> {
        override fun createFromParcel(parcel: Parcel): POBoxPlusAddress {

            // Arguments are positional and are read in the order writeToParcel wrote them. The int
            // marker decides whether a LeaseRenewal is read or null is passed.
            return POBoxPlusAddress(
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
                GeoLocation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LeaseRenewal.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<POBoxPlusAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
