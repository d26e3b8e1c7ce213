/*
 * Models a collection instruction as mutable, nullable fields, with nested Facility and Delegate
 * types that implement Parcelable by hand. Each nested type writes its fields in a fixed order,
 * and its CREATOR reads them back in that same order.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionInstruction(
    var id: Int? = 0,
    var delegate: Delegate? = Delegate(),
    var facility: Facility? = Facility(),
    var detailRef: Detail? = null,
    var consignmentRef: Consignment? = null

) {
    data class Facility(
        var type: String? = null,
        var workCentreId: String? = null,
        var deliveryPointId: String? = null
    ) : Parcelable {

        /**
         * The field order here is the wire format: createFromParcel reads three strings by
         * position, so any reordering or new field must change both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(workCentreId)
            dest.writeString(deliveryPointId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Known values for type; the constructor accepts any string, so type is never checked
             * against these.
             */
            const val TYPE_WORK_CENTRE = "WORK_CENTRE"
            const val TYPE_PARCEL_LOCKER = "PARCEL_LOCKER"
            const val TYPE_PARCEL_COLLECT = "PARCEL_COLLECT"
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
             * requires.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Facility> {
                override fun createFromParcel(parcel: Parcel): Facility {
                    return Facility(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Facility?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Delegate(
        var allowed: Boolean = false,
        var reason: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // allowed is stored as 1 or 0; createFromParcel treats any non-zero int as true.
            dest.writeInt(if (allowed) 1 else 0)
            dest.writeString(reason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Delegate> {
                override fun createFromParcel(parcel: Parcel): Delegate {
                    // Reads the int before the string, matching the order used by writeToParcel.
                    return Delegate(
                        parcel.readInt() != 0,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Delegate?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
