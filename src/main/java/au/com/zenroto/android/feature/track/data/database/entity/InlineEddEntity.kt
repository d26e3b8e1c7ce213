/*
 * Holds one delivery estimate for a consignment, with a post code and a from/to pair of date
 * strings, and turns it into an EstimatedDelivery. Equality and hashing cover all five properties,
 * id included. The same values can also cross an Android Parcel, where writeToParcel and
 * createFromParcel must keep one field order.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import au.com.zenroto.android.feature.track.model.EstimatedDelivery
import au.com.zenroto.android.feature.track.model.ExpectedBetween

/**
 * The lint check is silenced because the companion object itself is named CREATOR and implements
 * Parcelable.Creator.
 */
@SuppressLint(value = ["ParcelCreator"])
data class InlineEddEntity constructor(
    var id: Int = 0,
    var consignmentId: String, 
    var postCode: String?, 
    var fromDate: String?, 
    var toDate: String? = null
) : Parcelable {

    // A single date when both ends are equal, otherwise a date range.
    fun toEstimatedDelivery(): EstimatedDelivery {
        // The test compares the raw strings, so two null dates also take this branch, and two
        // differently written forms of the same day go to the range branch.
        return if (fromDate == toDate) {
            EstimatedDelivery(fromDate,null)
        } else {
            EstimatedDelivery(null, ExpectedBetween(fromDate = fromDate, toDate = toDate))
        }
    }

    override fun toString(): String {
        return "InlineEddEntity(id=" + this.id + ", consignmentId=" + this.consignmentId + ", postCode=" + this.postCode + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ")"
    }
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0, and Int
        // overflow simply wraps.
        result = result * 31 + this.consignmentId.hashCode()
        result = result * 31 + (if ((this.postCode == null)) 0 else this.postCode.hashCode())
        result = result * 31 + (if ((this.fromDate == null)) 0 else this.fromDate.hashCode())
        return result * 31 + (if ((this.toDate == null)) 0 else this.toDate.hashCode())
    }
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is InlineEddEntity)) {
            return false
        }
        val inlineeddentity: InlineEddEntity = other
        if ((this.id != inlineeddentity.id)) {
            return false
        }
        if ((this.consignmentId != inlineeddentity.consignmentId)) {
            return false
        }
        if ((this.postCode != inlineeddentity.postCode)) {
            return false
        }
        if ((this.fromDate != inlineeddentity.fromDate)) {
            return false
        }
        return !((this.toDate != inlineeddentity.toDate))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the reads in createFromParcel, or values land in the wrong
        // fields.
        dest.writeInt(id)
        dest.writeString(consignmentId)
        dest.writeString(postCode)
        dest.writeString(fromDate)
        dest.writeString(toDate)
    }

    companion object CREATOR : Parcelable.Creator<InlineEddEntity> {
        override fun createFromParcel(parcel: Parcel): InlineEddEntity {
            // Fields are read in write order, and the non-null assertion on the second read throws
            // if consignmentId comes back null.
            return InlineEddEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InlineEddEntity?> {
            return arrayOfNulls(size)
        }
    }
}
