/*
 * Concrete collection instruction whose delegate and facility default to empty nested
 * implementations. The nested FacilityImpl and DelegateImpl can be written to an Android Parcel
 * and rebuilt through their CREATOR objects, with each read order matching its write order field
 * for field. The outer class itself is not Parcelable.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * delegate and facility are redeclared as var, so they can be replaced after construction.
 */
data class CollectionInstructionImpl(override var id: Int? = 0,
                                     override var delegate: CollectionInstruction.Delegate? = DelegateImpl(),
                                     override var facility: CollectionInstruction.Facility? = FacilityImpl(),
                                     override var detailRef: Detail? = null,
                                     override var consignmentRef: Consignment? = null) : CollectionInstruction {

    data class FacilityImpl(override var type: String? = null,
                            override var workCentreId: String? = null,
                            override var deliveryPointId: String? = null) : CollectionInstruction.Facility, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings in declaration order; createFromParcel reads them back in the same
         * order, so reordering either side swaps fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(workCentreId)
            parcel.writeString(deliveryPointId)
        }

        override fun toString(): String {
            return "FacilityImpl(type=$type, workCentreId=$workCentreId, deliveryPointId=$deliveryPointId)"
        }

        companion object {
            @JvmField @Suppress("UNUSED", "RedundantVisibilityModifier")
            val CREATOR = object : Parcelable.Creator<FacilityImpl> {

                override fun createFromParcel(parcel: Parcel): FacilityImpl {
                    return FacilityImpl(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<FacilityImpl?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class DelegateImpl(override var allowed: Boolean = false,
                            override var reason: String? = null) : CollectionInstruction.Delegate, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 for true and 0 for false; on reading, any
            // non-zero value becomes true.
            parcel.writeInt(if (allowed) 1 else 0)
            parcel.writeString(reason)
        }

        companion object {
            @JvmField @Suppress("UNUSED", "RedundantVisibilityModifier")
            val CREATOR = object : Parcelable.Creator<DelegateImpl> {

                override fun createFromParcel(parcel: Parcel): DelegateImpl {
                    // Reads the int flag first, then the reason, matching the writeToParcel order.
                    return DelegateImpl(parcel.readInt() != 0, parcel.readString())
                }

                override fun newArray(size: Int): Array<DelegateImpl?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
