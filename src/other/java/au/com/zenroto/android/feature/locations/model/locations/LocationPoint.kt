/*
 * Holds one location point with its address, geolocation, opening hours and services, and passes
 * it between Android components as a Parcelable. The type checks compare the type string with
 * FeatureServiceType codes, and the drawable and string getters choose a resource from those
 * checks in a fixed order, falling back to the post office resource. compareTo orders points by
 * distance from the current location. The nested Hour works out, from a dd/MM/yyyy date range and
 * a weekday number, how many days remain until its special hours next fall due. writeToParcel and
 * the two CREATOR objects must use the same field order, because a parcel is read back by
 * position.
 */
package au.com.zenroto.android.feature.locations.model.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt

/**
 * Every field defaults to null except services, which defaults to an empty list, so parcelling
 * writes its size without a null flag.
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

    val services: List<LocationPointService> = ArrayList()

) : Comparable<LocationPoint>, Parcelable {

    val fullAddress: String?
        get() = address?.formatForLocationPoint()

    val resourceForFeature: Int
        @DrawableRes
        get() = when {
            // The checks run in the order red, express, then locker. Any other type, including a
            // null type or a post office type, gets the post office icon.
            isRegularPostBox() -> R.drawable.poi_postbox_red
            isExpressPostBox() -> R.drawable.poi_postbox_express
            isParcelLocker() -> R.drawable.poi_parcel_locker
            else -> R.drawable.poi_post_office
        }

    val selectedResourceForFeature: Int
        @DrawableRes
        get() = when {
            isRegularPostBox() -> R.drawable.poi_postbox_red_selected
            isExpressPostBox() -> R.drawable.poi_postbox_express_selected
            isParcelLocker() -> R.drawable.poi_parcel_locker_selected
            else -> R.drawable.poi_post_office_selected
        }

    val selectedTickResourceForFeature: Int
        @DrawableRes
        get() = when {
            // Only parcel lockers have their own tick icon. Every other type, post boxes included,
            // uses the post office tick.
            isParcelLocker() -> R.drawable.poi_parcel_locker_tick_selected
            else -> R.drawable.poi_post_office_tick_selected
        }

    val typeStringRes: Int
        @StringRes
        get() = when {
            isRegularPostBox() -> R.string.red_post_box
            isExpressPostBox() -> R.string.express_post_box
            isParcelLocker() -> R.string.parcel_locker
            else -> R.string.post_office
        }

    fun isExpressPostBox(): Boolean {
        // A null type matches none of the four checks, so it always falls through to the post
        // office defaults in the getters above.
        return FeatureServiceType.GOLD.code == type
    }

    fun isParcelLocker(): Boolean {
        return FeatureServiceType.PARCEL_LOCKER.code == type
    }

    fun isPostOffice(): Boolean {
        return FeatureServiceType.POST_OFFICE.code == type
    }

    fun isRegularPostBox(): Boolean {
        return FeatureServiceType.RED.code == type
    }

    fun toCollectionPoint(): CollectionPoint {
        // The fourth address slot is passed as null. Missing geolocation values become 0.0, so the
        // CollectionPoint always gets a GeoLocation even when this point has none.
        return CollectionPoint(name, address?.line1, address?.line2, null, address?.suburb, address?.state, address?.postcode, address?.countryCode,
            LocationPointTypeMap.getCollectionPointTypeFor(type), deliveryPointId, null,
            GeoLocation(geoLocation?.lat ?: 0.0, geoLocation?.lon ?: 0.0, geoLocation?.distance ?: 0.0)
        )
    }

    /**
     * Nearer points sort first and equal distances give 0. A missing distance counts as 0, which
     * puts that point first.
     */
    override fun compareTo(other: LocationPoint): Int {
        return (this.geoLocation?.distanceFromCurrentLocation ?: 0f).compareTo(other.geoLocation?.distanceFromCurrentLocation ?: 0f)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationCode)
        parcel.writeString(partnerCode)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(directions)
        parcel.writeString(phoneNumber)
        parcel.writeString(faxNumber)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(geoLocation, flags)
        parcel.writeString(deliveryPointId)
        parcel.writeString(workCentreId)
        // A 0 or 1 flag comes first, so a null hours list is read back as null rather than empty.
        // The CREATOR reads the flag, then the size, then that many Hour entries.
        if (hours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hours.size)
            hours.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(parcelCollectDescription)
        // Android's writeStringList writes a null list so that createStringArrayList on the
        // reading side returns null again.
        parcel.writeStringList(serviceCodes)
        // services can't be null, so only its size is written, with no flag.
        parcel.writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, flags) }
    }

    class Hour(
        val type: String? = null,
        val weekday: String? = null,
        val startTime: String? = null,
        val endTime: String? = null,
        val startDate: String? = null,
        val endDate: String? = null

    ) : Comparable<Hour>, Parcelable {

        /**
         * Both dates are parsed as day/month/year. The result is null when either date is null or
         * parseStringToDate gives null, so a range open at one end never counts.
         */
        internal fun dateRange(dateUtil: DateUtil = DateUtil()): Pair<Date, Date>? {
            val from = startDate?.let { dateUtil.parseStringToDate("dd/MM/yyyy", it) }
            val to = endDate?.let { dateUtil.parseStringToDate("dd/MM/yyyy", it) }
            if (from == null || to == null) {
                return null
            }
            return Pair(from, to)
        }

        /**
         * A null, blank or non-numeric weekday gives 0. For example, "3" gives 3 and "x" gives 0.
         */
        fun dayNr(): Int {
            return try {
                (weekday ?: "").toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * Returns null for hours that are not special, for a missing range, or when the next
         * matching weekday lies beyond the range end. For example, if the range starts on a day
         * whose getCurrentDayNr value is 5 and dayNr() is 2, d is -3, so the first due date is
         * start + 4 days. Due then steps ahead a week at a time until it reaches today.
         */
        fun daysUntilSpecialHours(currentDate: Date, dateUtil: DateUtil = DateUtil()): Int? {
            val limits = dateRange(dateUtil) ?: return null
            // The range is parsed before the type is checked, and either failure gives null.
            if (type != SPECIAL_HOURS && type != SPECIAL_CLOSED) return null

            val today = dateUtil.truncate(currentDate)
            // Number of days from the range start's day of week until the day of week of these hours
            val d = dayNr() - getCurrentDayNr(dateUtil.getDayOfWeek(limits.first))

            // Moving date from the beginning of the range till future when it matches the day of week
            var due = DateUtil.addDays(limits.first, if (d < 0) d + 7 else d)
            // Step forward a week at a time until reaching today or passing the end of the range
            while (due < today && due <= limits.second) {
                // The loop also stops once due passes the range end, so a long range in the past
                // can't loop forever.
                due = DateUtil.addDays(due, 7)
            }
            // Even after the loop, due can lie past the end. For example, a three-day range that
            // never hits this weekday gives null here.
            if (today > limits.second || due > limits.second) return null
            // Both dates are truncated and the gap is divided by one day in milliseconds. Rounding
            // absorbs offsets of less than half a day, so the result is a whole day count.
            return ((dateUtil.truncate(due).time - today.time) / 86400000.0).roundToInt()
        }

        // True when the special hours fall within the next seven days
        fun isValid(current: Date, dateUtil: DateUtil = DateUtil()): Boolean {
            // A null result is not in 0..6, so hours that are not special, or that fall outside
            // the range, give false.
            return daysUntilSpecialHours(current, dateUtil) in (0..6)
        }

        override fun compareTo(other: Hour): Int {
            // Weekdays compare as strings, not numbers. A null weekday counts as empty and sorts
            // before every other.
            return (this.weekday ?: "").compareTo(other.weekday ?: "")
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match Hour.CREATOR, which reads the same six strings back by
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(weekday)
            parcel.writeString(startTime)
            parcel.writeString(endTime)
            parcel.writeString(startDate)
            parcel.writeString(endDate)
        }

        companion object {
            const val SPECIAL_HOURS = "SPECIAL_HOURS"
            const val SPECIAL_CLOSED = "SPECIAL_CLOSED"
            const val HOURS = "HOURS"
            const val LUNCH = "LUNCH"
            const val HATCH = "HATCH"

            @JvmField
            val CREATOR: Parcelable.Creator<Hour> = object : Parcelable.Creator<Hour> {
                override fun createFromParcel(parcel: Parcel): Hour {
                    return Hour(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Hour?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPoint> = object : Parcelable.Creator<LocationPoint> {
            override fun createFromParcel(parcel: Parcel): LocationPoint {
                // Fields are read in exactly the order writeToParcel wrote them. The class loader
                // is passed so the nested address and geolocation Parcelables can be rebuilt.
                return LocationPoint(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(LocationPoint::class.java.classLoader),
                    parcel.readParcelable(LocationPoint::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The size is read only when the flag is non-zero, which mirrors the write
                        // side.
                        parcel.readInt().let { size ->
                            ArrayList<Hour>(size).apply {
                                for (i in 0 until size) {
                                    add(Hour.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt().let { size ->
                        ArrayList<LocationPointService>(size).apply {
                            for (i in 0 until size) {
                                // Services are always rebuilt as a list, which is empty when the
                                // written size is 0.
                                add(LocationPointService.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<LocationPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
