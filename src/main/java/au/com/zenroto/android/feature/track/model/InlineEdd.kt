/*
 * Holds the estimated delivery window for one consignment, turns it into an EstimatedDelivery, and
 * writes it to and reads it from a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: id, consignmentId, postCode, fromDate, toDate.
 */
package au.com.zenroto.android.feature.track.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Inline estimated delivery date (EDD) for a consignment.
 */
@SuppressLint("ParcelCreator")
data class InlineEdd(
    var id: Int = 0,
    var consignmentId: String,
    var postCode: String?,
    var fromDate: String?,
    var toDate: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InlineEdd> {
        override fun createFromParcel(parcel: Parcel): InlineEdd {
            return InlineEdd(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InlineEdd?> {
            return arrayOfNulls(size)
        }
    }


    fun toEstimatedDelivery(): EstimatedDelivery {
        // Equal dates become a single date, for example "a" and "a" give EstimatedDelivery("a",
        // null); two nulls are also equal and give EstimatedDelivery(null, null).
        return if (fromDate == toDate) {
            EstimatedDelivery(fromDate, null)
        } else {
            // Different dates, including one null, become a window.
            EstimatedDelivery(null, ExpectedBetween(fromDate, toDate))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(consignmentId)
        parcel.writeString(postCode)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
    }
}
