/*
 * Models a saved address or pickup location whose string type code drives its classification,
 * display text, identity key and ordering. The is* predicates read type and feed fullAddress
 * formatting, the id key, match and the sort rank used by compareTo. Instances pass between
 * Android components through Parcelable, where writeToParcel and Creator must keep the same field
 * order, with geoLocation last.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is an open, nullable var except geoLocation, which defaults to an empty GeoLocation;
 * type is compared against the companion's codes to classify the instance.
 */
open class CollectionPoint(
    open var name: String?,
    open var line1: String? = null,
    open var line2: String?,
    open var line3: String?,
    open var suburb: String?,
    open var state: String?,
    open var postcode: String?,
    open var countryCode: String?,
    open var type: String?,
    open var dpid: String?,
    open var addressId: String?,
    open var geoLocation: GeoLocation = GeoLocation()
) : Comparable<CollectionPoint>, Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt by Creator always starts at false.
     */
    var isInAddressBook: Boolean = false

    val fullAddress: String
        get() = buildFullAddress(false)

    val multilineFullAddress: String
        get() = buildFullAddress(true)

    /**
     * Identity key used for de-duplication: parcel lockers and post offices use dpid, PO boxes
     * join dpid, addressId and type (dpid 123 with addressId A1 gives 123A1POB), and everything
     * else uses addressId.
     */
    val id: String?
        get() {
            if (isCollectionPoint()) {
                return dpid
            }
            // A DeliveryAddress with a null or blank addressId gets a key built from addressee and
            // fullAddress instead, and this check runs before the PO box rule.
            if (this is DeliveryAddress) {
                val da = this as DeliveryAddress
                if ((da.addressId == null || (da.addressId?.isBlank() == true))) {
                    // Without an address id, the addressee and address text identify the address
                    return "${da.addressee}$fullAddress${da.addressId}"
                }
            }
            return if (isPostOfficeBox()) "$dpid$addressId$type" else addressId
        }

    /**
     * The no-argument form leaves every string null and geoLocation at its default.
     */
    constructor() : this(
        null, null, null, null,
        null, null, null, null, null, null, null
    )

    /**
     * Copies only the address lines, suburb, state, postcode and country code; name, type, ids and
     * location are dropped.
     */
    fun toShortAddress(): ShortAddress {
        return ShortAddress(
            line1,
            line2,
            line3,
            suburb,
            state,
            postcode,
            countryCode
        )
    }

    /**
     * True only for parcel lockers whose name contains the given text, ignoring case; a null name
     * gives false.
     */
    fun is7ElevenParcelLocker(): Boolean {
        return isParcelLocker() && name?.contains("7-Eleven", ignoreCase = true) == true
    }

    /**
     * Base rule: descriptions match only when this dpid is non-null and equals the other's; being
     * open, subclasses can override it to change what match compares.
     */
    open fun matchDescription(collectionPoint: CollectionPoint): Boolean {
        return dpid != null && dpid == collectionPoint.dpid
    }

    /**
     * When both sides have an addressId, that alone decides; if either is null, the points match
     * only if their type codes are equal and matchDescription agrees.
     */
    fun match(collectionPoint: CollectionPoint): Boolean {
        if (this.addressId != null && collectionPoint.addressId != null) {
            return this.addressId == collectionPoint.addressId
        }
        val sameType = this.type == collectionPoint.type
        val sameDescription = matchDescription(collectionPoint)
        return sameType && sameDescription
    }

    /**
     * Sort by parcel lockers, post offices, PO boxes, additional addresses and residential addresses.
     */
    override fun compareTo(other: CollectionPoint): Int { // Fixed Sort Order
        // Ranks run from 0 to 5, so the difference stays within -5..5; a parcel locker against a
        // residential address gives 0 - 4 = -4, placing the locker first.
        return sortOrder(this.type) - sortOrder(other.type)
    }

    /**
     * Null and unrecognised types, including postal and temp, all rank 5 and tie with each other.
     */
    private fun sortOrder(cpType: String?): Int {
        return if (CollectionPoint.PARCEL_LOCKER_TYPE == cpType) {
            0
        } else if (CollectionPoint.POST_OFFICE_TYPE == cpType) {
            1
        } else if (CollectionPoint.PO_BOX_TYPE == cpType) {
            2
        } else if (CollectionPoint.ADDITIONAL_ADDRESS_TYPE == cpType) {
            3
        } else if (CollectionPoint.RESIDENTIAL_ADDRESS_TYPE == cpType) {
            4
        } else {
            // any other type goes last
            5
        }
    }

    fun isCollectionPoint(): Boolean = isParcelLocker() || isPostOffice()

    fun isParcelLocker(): Boolean = PARCEL_LOCKER_TYPE == type

    fun isPostOffice(): Boolean = POST_OFFICE_TYPE == type

    fun isPostOfficeBox(): Boolean = PO_BOX_TYPE == type

    /**
     * Checks the runtime class rather than the type code.
     */
    fun isPostOfficeBoxPlus(): Boolean = this is POBoxPlusAddress

    /**
     * Personal means the additional or residential type code.
     */
    fun isPersonalAddress(): Boolean = isDeliveryAddress() || isResidentialAddress()

    fun isDeliveryAddress(): Boolean = ADDITIONAL_ADDRESS_TYPE == type

    fun isResidentialAddress(): Boolean = RESIDENTIAL_ADDRESS_TYPE == type

    fun isTempAddress(): Boolean = TEMP_ADDRESS.equals(type)

    fun isPostal(): Boolean = POSTAL_TYPE == type

    private fun buildFullAddress(multiline: Boolean): String {
        // Personal and postal addresses join line1 and line2 with two spaces, a null line adding
        // nothing; other types show only the most specific non-empty line, line3 before line2
        // before line1.
        val streetAddress: String? =
            if (isPersonalAddress() || isPostal()) {
                "${line1 ?: ""}  ${line2 ?: ""}"
            } else if (line3?.isNotEmpty() == true) {
                line3
            } else if (line2?.isNotEmpty() == true) {
                line2
            } else line1 ?: ""

        val streetAddressDelimiter = (if (multiline) "\n" else ", ")
        // trim removes the padding a missing line leaves; line1 1 Main St, no line2, suburb
        // Sydney, state NSW, postcode 2000 gives 1 Main St, Sydney NSW 2000, with a newline in
        // place of the comma in the multiline form.
        return "${streetAddress?.trim()}$streetAddressDelimiter$suburb $state $postcode"
    }

    companion object {
        const val POST_OFFICE_TYPE = "PARCEL_COLLECT"
        const val PO_BOX_TYPE = "POB"
        const val PARCEL_LOCKER_TYPE = "PARCEL_LOCKER"
        const val POSTAL_TYPE = "POSTAL"
        const val ADDITIONAL_ADDRESS_TYPE = "ADDITIONAL"
        const val RESIDENTIAL_ADDRESS_TYPE = "RESIDENTIAL"
        const val TEMP_ADDRESS = "temp"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionPoint> = Creator()
    }

    class Creator : Parcelable.Creator<CollectionPoint> {
        override fun createFromParcel(source: Parcel): CollectionPoint {
            // Reads fields in exactly the order writeToParcel writes them, and always builds a
            // base CollectionPoint, so subclass state and isInAddressBook are not restored.
            return CollectionPoint(
                name = source.readString(),
                line1 = source.readString(),
                line2 = source.readString(),
                line3 = source.readString(),
                suburb = source.readString(),
                state = source.readString(),
                postcode = source.readString(),
                countryCode = source.readString(),
                type = source.readString(),
                dpid = source.readString(),
                addressId = source.readString(),
                geoLocation = GeoLocation.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CollectionPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must stay in step with Creator.createFromParcel; geoLocation writes its own
     * fields last.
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
    }
}
