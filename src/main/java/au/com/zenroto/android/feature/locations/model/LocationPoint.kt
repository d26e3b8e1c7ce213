/*
 * Models one location point with a type code that picks its map icons and label, a conversion into
 * a CollectionPoint, ordering by distance from the current location, and Parcelable writing and
 * reading. writeToParcel and CREATOR.createFromParcel must keep the same field order, including
 * the presence flag and count before hours and the count before services. The nested Hour handles
 * entries of type SPECIAL_HOURS or SPECIAL_CLOSED whose start and end dates both parse. For these
 * it counts the days until its weekday next falls inside that date range, and isValid accepts the
 * entry when that is within the coming week.
 */
package au.com.zenroto.android.feature.locations.model

import android.os.Parcel
import android.os.Parcelable
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import java.util.Date
import kotlin.math.roundToInt

/**
 * All fields are optional except services, which defaults to a new empty list, so it is never null
 * and is parcelled with a bare count.
 */
class LocationPoint(
    val locationCode: String? = null,
    val partnerCode: String? = null,
    val name: String? = null,
    val type: String? = null,
    val description: String? = null,
    val directions: String? = null,
    val phoneNumber: String? = null,
    val faxNumber: String? = null,
    val address: ShortAddress? = null,
    val geoLocation: GeoLocation? = null,
    val deliveryPointId: String? = null,
    val workCentreId: String? = null,
    val hours: List<Hour>? = null,
    val parcelCollectDescription: String? = null,
    val serviceCodes: List<String>? = null,
    val services: MutableList<LocationPointService> = ArrayList()
): Comparable<LocationPoint>, Parcelable {

    val fullAddress: String?
        get() = address?.formatForLocationPoint()

    /**
     * The checks run in the order red, express, parcel locker, and a null or unmatched type falls
     * back to the post office icon.
     */
    val resourceForFeature: Int
        get() = when {
            isRegularPostBox -> {
                LocationResources.drawable.poi_postbox_red
            }
            isExpressPostBox -> {
                LocationResources.drawable.poi_postbox_express
            }
            isParcelLocker -> {
                LocationResources.drawable.poi_parcel_locker
            }
            else -> {
                LocationResources.drawable.poi_post_office
            }
        }

    /**
     * Uses the same order and fallback as resourceForFeature, so the plain and selected icons stay
     * paired.
     */
    val selectedResourceForFeature: Int
        get() = when {
            isRegularPostBox -> {
                LocationResources.drawable.poi_postbox_red_selected
            }
            isExpressPostBox -> {
                LocationResources.drawable.poi_postbox_express_selected
            }
            isParcelLocker -> {
                LocationResources.drawable.poi_parcel_locker_selected
            }
            else -> {
                LocationResources.drawable.poi_post_office_selected
            }
    }

    /**
     * Only parcel lockers get their own tick icon; every other type, post boxes included, uses the
     * post office tick.
     */
    val selectedTickResourceForFeature: Int
        get() = when {
            isParcelLocker -> {
                LocationResources.drawable.poi_parcel_locker_tick_selected
            }
            else -> {
                LocationResources.drawable.poi_post_office_tick_selected
            }
    }

    /**
     * A null or unmatched type is labelled as a post office, matching the icon fallback.
     */
    val typeStringRes: Int
        get() = when {
            isRegularPostBox -> {
                LocationResources.string.red_post_box
            }
            isExpressPostBox -> {
                LocationResources.string.express_post_box
            }
            isParcelLocker -> {
                LocationResources.string.parcel_locker
            }
            else -> {
                LocationResources.string.post_office
            }
        }

    /**
     * With a null type every one of these checks is false, which sends the getters above to their
     * post office branch.
     */
    val isExpressPostBox: Boolean
        get() = FeatureServiceType.GOLD.code == type

    val isParcelLocker: Boolean
        get() = FeatureServiceType.PARCEL_LOCKER.code == type

    val isPostOffice: Boolean
        get() = FeatureServiceType.POST_OFFICE.code == type

    val isRegularPostBox: Boolean
        get() = FeatureServiceType.RED.code == type

    /**
     * Address lines map straight across, while line3 and addressId are always null. A missing
     * geoLocation or coordinate becomes 0.0, so the result always carries a GeoLocation. The type
     * is translated through LocationPointTypeMap.
     */
    fun toCollectionPoint(): CollectionPoint =
        CollectionPoint(
            name = name,
            line1 = address?.line1,
            line2 = address?.line2,
            line3 = null,
            suburb = address?.suburb,
            state = address?.state,
            postcode = address?.postcode,
            countryCode = address?.countryCode,
            type = LocationPointTypeMap.getCollectionPointTypeFor(type),
            dpid = deliveryPointId,
            addressId = null,
            geoLocation = GeoLocation(
                geoLocation?.lat ?: 0.0,
                geoLocation?.lon ?: 0.0,
                geoLocation?.distance ?: 0.0
            )
        )

    /**
     * Missing distances count as 0. Nearer points sort first, and equal distances give 0.
     */
    override fun compareTo(other: LocationPoint): Int =
        (geoLocation?.distanceFromCurrentLocation ?: 0f).compareTo(other.geoLocation?.distanceFromCurrentLocation
                ?: 0f)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format: createFromParcel reads positionally in this order, so any
     * field added, removed or moved must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.locationCode)
        dest.writeString(this.partnerCode)
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeString(this.description)
        dest.writeString(this.directions)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.faxNumber)
        dest.writeParcelable(this.address, flags)
        dest.writeParcelable(this.geoLocation, flags)
        dest.writeString(this.deliveryPointId)
        dest.writeString(this.workCentreId)
        // A 0/1 presence flag comes before the count, so a null hours list and an empty one stay
        // distinct after reading.
        if (this.hours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.hours.size)
            for (hour in this.hours) {
                hour.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.parcelCollectDescription)
        // The list's null state carries through writeStringList and createStringArrayList, so no
        // flag is needed here.
        dest.writeStringList(this.serviceCodes)
        // services is never null, so only its size is written, with no presence flag.
        dest.writeInt(this.services.size)
        for (service in this.services) {
            service.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationPoint> = object : Parcelable.Creator<LocationPoint> {
            override fun createFromParcel(source: Parcel): LocationPoint {
                val locationCode = source.readString()
                val partnerCode = source.readString()
                val name = source.readString()
                val type = source.readString()
                val description = source.readString()
                val directions = source.readString()
                val phoneNumber = source.readString()
                val faxNumber = source.readString()
                // Both nested parcelables are resolved with LocationPoint's class loader, and
                // either may come back null.
                val address: ShortAddress? = source.readParcelable<ShortAddress>(LocationPoint::class.java.classLoader)
                val geoLocation: GeoLocation? = source.readParcelable<GeoLocation>(LocationPoint::class.java.classLoader)
                val deliveryPointId = source.readString()
                val workCentreId = source.readString()
                val hourList: ArrayList<Hour>?
                if (source.readInt() == 0) {
                    hourList = null
                } else {
                    val numberHours = source.readInt()
                    hourList = ArrayList(numberHours)
                    for (i in 0 until numberHours) {
                        hourList.add(Hour.CREATOR.createFromParcel(source))
                    }
                }
                val parcelCollectDescription = source.readString()
                val serviceCodes: ArrayList<String>? = source.createStringArrayList()
                // Reads the services count with no preceding flag, matching the writer, and
                // rebuilds each entry with its own CREATOR.
                val numberServices = source.readInt()
                val services: ArrayList<LocationPointService> = ArrayList(numberServices)
                for (j in 0 until numberServices) {
                    services.add(LocationPointService.CREATOR.createFromParcel(source))
                }
                return LocationPoint(locationCode, partnerCode, name, type, description, directions, phoneNumber, faxNumber, address, geoLocation,
                    deliveryPointId, workCentreId, hourList, parcelCollectDescription, serviceCodes, services)
            }

            override fun newArray(size: Int): Array<LocationPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One opening-hours entry. weekday holds a day number as text, and startDate and endDate are
     * parsed as dd/MM/yyyy.
     */
    class Hour constructor(
        val type: String? = null,
        val weekday: String? = null,
        val startTime: String? = null,
        val endTime: String? = null,
        val startDate: String? = null,
        val endDate: String? = null
    ): Comparable<Hour>, Parcelable {

        /**
         * Returns a pair only when both dates are present and parse. Otherwise it returns null,
         * and daysUntilSpecialHours then gives null.
         */
        private fun dateRange(dateUtil: DateUtil = DateUtil()): Pair<Date, Date>? {
            val startDate = startDate?.let {dateUtil.parseStringToDate("dd/MM/yyyy", it)}
            val endDate = endDate?.let {dateUtil.parseStringToDate("dd/MM/yyyy", it)}

            return if (startDate != null && endDate != null)
                Pair(startDate, endDate)
            else
                null
        }

        /**
         * A null or non-numeric weekday becomes 0.
         */
        fun dayNr(): Int = weekday?.toIntOrNull() ?: 0

        /**
         * Returns null unless the type is SPECIAL_HOURS or SPECIAL_CLOSED and a full date range
         * exists; the result is whole days from today to the next in-range occurrence.
         */
        fun daysUntilSpecialHours(currentDate: Date, dateUtil: DateUtil = DateUtil()): Int? {
            val range = dateRange(dateUtil)

            return if (
                (type == SPECIAL_HOURS || type == SPECIAL_CLOSED) && range != null
            ) {
                val timelessCurrentDate = dateUtil.truncate(currentDate)

                // Days from the range start to this entry's weekday. A negative offset gets 7
                // added, so the first occurrence is on or after range.first. For example, with
                // weekday 2 and a range start numbered 5, the offset is -3 and the occurrence is 4
                // days after the start.
                val dayNrOffset = dayNr() - dateUtil.getDayOfWeek(range.first).getCurrentDayNr()
                val firstOccurrenceInRange = DateUtil.addDays(range.first, if (dayNrOffset < 0) dayNrOffset + 7 else dayNrOffset)

                // Increment the occurrence until its within date range
                var currentOccurrence = firstOccurrenceInRange
                // Steps a week at a time until the occurrence is today or later, stopping once it
                // passes the range end.
                while (currentOccurrence < timelessCurrentDate && currentOccurrence <= range.second) {
                    currentOccurrence = DateUtil.addDays(currentOccurrence, 7)
                }

                // Null when today is past the range end or no occurrence is left in range.
                // Rounding the millisecond gap to whole days stops a 23- or 25-hour day from
                // truncating. Example: today Monday, next occurrence Thursday, result 3.
                if (timelessCurrentDate <= range.second && currentOccurrence <= range.second) {
                    // milliseconds per day
                    ((dateUtil.truncate(currentOccurrence).time - timelessCurrentDate.time).toDouble() / 86_400_000.0).roundToInt()
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * True only when the next special occurrence is today or up to six days ahead. Ordinary
         * entries and those out of range give null and so false.
         */
        fun isValid(current: Date, dateUtil: DateUtil = DateUtil()): Boolean {
            val days = 0..6
            val daysUntilSpecial = daysUntilSpecialHours(current, dateUtil)
            return daysUntilSpecial != null && daysUntilSpecial in days
        }

        /**
         * Orders by weekday text, with null treated as empty so it sorts first; the comparison is
         * lexical, not numeric.
         */
        override fun compareTo(other: Hour): Int = (weekday ?: "").compareTo(other.weekday ?: "")

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the six strings in constructor order, and CREATOR reads them back in that same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.type)
            dest.writeString(this.weekday)
            dest.writeString(this.startTime)
            dest.writeString(this.endTime)
            dest.writeString(this.startDate)
            dest.writeString(this.endDate)
        }

        companion object {

            const val HOURS = "HOURS"
            const val LUNCH = "LUNCH"
            const val HATCH = "HATCH"
            /**
             * SPECIAL_HOURS and SPECIAL_CLOSED are the only type values daysUntilSpecialHours acts
             * on.
             */
            const val SPECIAL_HOURS = "SPECIAL_HOURS"
            const val SPECIAL_CLOSED = "SPECIAL_CLOSED"

            @JvmField
            val CREATOR: Parcelable.Creator<Hour> = object : Parcelable.Creator<Hour> {
                override fun createFromParcel(source: Parcel): Hour =
                    Hour(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<Hour?> =
                    arrayOfNulls(size)
            }
        }
    }
}
