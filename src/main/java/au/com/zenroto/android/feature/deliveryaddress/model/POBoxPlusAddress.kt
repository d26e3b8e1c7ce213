/*
 * Extends POBoxAddress with six suite fields, so one object holds a main address and a separate
 * suite address. Two properties render the suite on one line or across several lines. The
 * Parcelable members write and read fields purely by position, so writeToParcel and CREATOR must
 * keep the same order. merge builds an instance from two collection points and uses the first
 * point's first line to decide which one is the suite.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class POBoxPlusAddress(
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
    override var leaseRenewal: LeaseRenewal?,
    var suiteLine1: String?,
    var suiteLine2: String?,
    var suiteLine3: String?,
    var suiteSuburb: String?,
    var suiteState: String?,
    var suitePostcode: String?
) : POBoxAddress(
    name, line1, line2, line3, suburb, state, postcode, countryCode, type, dpid, addressId, geoLocation, leaseRenewal
) {

    val fullSuiteAddress: String
        get() = getFullSuiteAddress(false)

    val multilineFullSuiteAddress: String
        get() = getFullSuiteAddress(true)

    private fun getFullSuiteAddress(multiline: Boolean): String {
        val formatting = if (multiline) "\n" else ", "
        val suiteLines = ((suiteLine1 ?: "") + formatting + (suiteLine2 ?: "")).trim()
        return "$suiteLines$formatting$suiteSuburb $suiteState $suitePostcode"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes eleven strings, then the geo location, then a 1 or 0 marker for whether a lease
     * renewal follows, then the six suite strings. createFromParcel reads in exactly this order,
     * so a new field must go into both at the same position.
     */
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
        geoLocation.writeToParcel(dest, flags)
        leaseRenewal?.let { leaseRenewal ->
            dest.writeInt(1)
            leaseRenewal.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(suiteLine1)
        dest.writeString(suiteLine2)
        dest.writeString(suiteLine3)
        dest.writeString(suiteSuburb)
        dest.writeString(suiteState)
        dest.writeString(suitePostcode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POBoxPlusAddress> = object : Parcelable.Creator<POBoxPlusAddress> {

            override fun createFromParcel(parcel: Parcel): POBoxPlusAddress {
                // Arguments follow the constructor order, which matches the write order. A marker
                // of 0 restores a null lease renewal, and any other value reads one.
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
                    if (parcel.readInt() == 0) null else parcelableCreator<LeaseRenewal>().createFromParcel(
                        parcel
                    ),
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

        /**
         * A null line1 on the first point counts as no suite. Name, country code, type, dpid,
         * address id and lease renewal always come from the first point, and the geo location is
         * reset to a default. The first point must be a POBoxAddress at runtime, or the cast
         * throws.
         */
        fun merge(first: CollectionPoint, second: CollectionPoint): POBoxPlusAddress {
            // When the first point is the suite, the second one supplies the main address lines
            val hasSuite =
                first.line1?.startsWith("Suite", ignoreCase = true) ?: false
            return POBoxPlusAddress(
                first.name,
                if (hasSuite) second.line1 else first.line1,
                if (hasSuite) second.line2 else first.line2,
                if (hasSuite) second.line3 else first.line3,
                if (hasSuite) second.suburb else first.suburb,
                if (hasSuite) second.state else first.state,
                if (hasSuite) second.postcode else first.postcode,
                first.countryCode,
                first.type,
                first.dpid,
                first.addressId,
                GeoLocation(),
                (first as POBoxAddress).leaseRenewal,
                if (hasSuite) first.line1 else second.line1,
                if (hasSuite) first.line2 else second.line2,
                if (hasSuite) first.line3 else second.line3,
                if (hasSuite) first.suburb else second.suburb,
                if (hasSuite) first.state else second.state,
                if (hasSuite) first.postcode else second.postcode
            )
        }
    }
}
