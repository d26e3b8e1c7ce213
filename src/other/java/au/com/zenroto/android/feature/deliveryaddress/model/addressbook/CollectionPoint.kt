/*
 * Models an address-book entry whose type string decides its category, its identity, its display
 * text and its sort position. The type predicates drive the id getter, getFullAddress and the
 * category filtering in ConsumerAddressBook. compareTo ranks entries by type through getSortOrder.
 * Parceling writes eleven strings and then geoLocation, and CREATOR reads them back in the same
 * order, so the two must be changed together. CREATOR always builds a plain CollectionPoint, so a
 * subclass instance comes back as the base class after unparceling.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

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
     * This flag is not written to the parcel, so any instance rebuilt by CREATOR has it set to
     * false.
     */
    @Keep var isInAddressBook: Boolean = false
    /**
     * Sets every nullable field to null, and geoLocation takes its default, a new GeoLocation().
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

    val fullAddress: String
        get() = getFullAddress(false)

    /**
     * The branch order matters: a parcel locker or post office is keyed by dpid even when it also
     * has an addressId. A DeliveryAddress with a blank addressId gets a composite of addressee,
     * fullAddress and addressId. Kotlin templates print null as "null", so a null addressId adds
     * that text to the end.
     */
    val id: String?
        get() = when {
            isCollectionPoint -> dpid
            (this is DeliveryAddress && addressId.isNullOrBlank()) -> "${addressee}${fullAddress}$addressId"
            isPostOfficeBox -> "$dpid$addressId$type"
            else -> addressId
        }

    val multilineFullAddress: String
        get() = getFullAddress(true)

    val isParcelLocker: Boolean
        get() = PARCEL_LOCKER_TYPE == type

    val isPostOffice: Boolean
        get() = POST_OFFICE_TYPE == type

    val isPostOfficeBox: Boolean
        get() = PO_BOX_TYPE == type

    val isPostOfficeBoxPlus: Boolean
        get() = (this is POBoxPlusAddress)

    val isDeliveryAddress: Boolean
        get() = ADDITIONAL_ADDRESS_TYPE == type

    val isResidentialAddress: Boolean
        get() = RESIDENTIAL_ADDRESS_TYPE == type

    val isPersonalAddress: Boolean
        get() = isDeliveryAddress || isResidentialAddress

    val isCollectionPoint: Boolean
        get() = isParcelLocker || isPostOffice

    val is7ElevenParcelLocker: Boolean
        get() = isParcelLocker && name?.contains("7-Eleven", ignoreCase = true) == true

    val isTempAddress: Boolean
        get() = TEMP_ADDRESS == type

    val isPostal: Boolean
        get() = POSTAL_TYPE == type

    /**
     * Only a non-null dpid can match, so two entries that both have a null dpid never match here;
     * subclasses may override this.
     */
    open fun matchDescription(collectionPoint: CollectionPoint): Boolean {
        return this.dpid != null && this.dpid == collectionPoint.dpid
    }

    /**
     * When both addressIds are set, only they are compared. Otherwise both the type and
     * matchDescription must agree; `and` is not short-circuit, so matchDescription always runs.
     */
    fun match(collectionPoint: CollectionPoint): Boolean {
        return if (this.addressId != null && collectionPoint.addressId != null) {
            this.addressId == collectionPoint.addressId
        } else {
            (this.type == collectionPoint.type) and matchDescription(collectionPoint)
        }
    }

    fun toShortAddress(): ShortAddress {
        return ShortAddress(
                line1, line2, line3, suburb, state, postcode, countryCode
        )
    }

    /**
     * Personal and postal entries join line1 and line2 with two spaces, treating null as empty.
     * Other entries use the last non-empty line among line3, line2 and line1. Only the ends are
     * trimmed. For example, line1 "Unit 2", line2 "1 Main St", suburb "Carlton", state "VIC" and
     * postcode "3053" give "Unit 2  1 Main St, Carlton VIC 3053". A null suburb, state or postcode
     * is printed as "null".
     */
    private fun getFullAddress(isMultiline: Boolean): String {
        val address: String = if (isPersonalAddress || isPostal) {
            val l = line1 ?: ""
            val l2 = line2 ?: ""
            "$l  $l2"
        } else {
            when {
                line3?.isNotEmpty() ?: false -> line3
                line2?.isNotEmpty() ?: false -> line2
                else -> line1
            }
        } ?: ""
        val lineDelimiter: String = if (isMultiline) "\n" else ", "
        return "${address.trim()}$lineDelimiter$suburb $state $postcode"
    }

    companion object {
        const val PARCEL_LOCKER_TYPE: String = "PARCEL_LOCKER"
        const val POST_OFFICE_TYPE: String = "PARCEL_COLLECT"
        const val PO_BOX_TYPE: String = "POB"
        const val ADDITIONAL_ADDRESS_TYPE: String = "ADDITIONAL"
        const val RESIDENTIAL_ADDRESS_TYPE: String = "RESIDENTIAL"
        const val TEMP_ADDRESS: String = "temp"
        const val POSTAL_TYPE: String = "POSTAL"

        /**
         * Parcel lockers rank 0 and come first, and any unknown or null type ranks 5.
         */
        private fun getSortOrder(type: String?): Int {
            return when (type) {
                PARCEL_LOCKER_TYPE -> 0
                POST_OFFICE_TYPE -> 1
                PO_BOX_TYPE -> 2
                ADDITIONAL_ADDRESS_TYPE -> 3
                RESIDENTIAL_ADDRESS_TYPE -> 4
                else -> 5
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionPoint> = object : Parcelable.Creator<CollectionPoint> {

            // The reads must follow the order used in writeToParcel, or the fields land in the
            // wrong properties.
            override fun createFromParcel(parcel: Parcel): CollectionPoint {
                return CollectionPoint(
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
                        GeoLocation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<CollectionPoint?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Both ranks lie in 0..5, so the difference stays within -5..5 and cannot overflow. For
     * example, a parcel locker against a residential entry gives 0 - 4 = -4, so the locker sorts
     * first.
     */
    override fun compareTo(other: CollectionPoint): Int {
        return getSortOrder(type) - getSortOrder(other.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the read order that CREATOR depends on.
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
    }
}
