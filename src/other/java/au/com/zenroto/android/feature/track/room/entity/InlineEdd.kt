/*
 * Room entity and Parcelable for a consignment's estimated delivery window by postcode, which can
 * turn itself into an EstimatedDelivery. Rows cascade with their consignment, and parcelling
 * writes and reads the five fields in one fixed order.
 */
package au.com.zenroto.android.feature.track.room.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import au.com.zenroto.android.feature.track.model.EstimatedDelivery
import au.com.zenroto.android.feature.track.model.ExpectedBetween

@SuppressLint("ParcelCreator")
@Entity(
    tableName = "inline_edd_table",
    foreignKeys = [
        ForeignKey(
            entity = Consignment::class,
            parentColumns = ["consignmentId"],
            childColumns = ["consignmentId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["consignmentId"])],
)
data class InlineEdd(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val consignmentId: String,
    val postCode: String?,
    val fromDate: String?,
    val toDate: String?,
) : Parcelable {

    /**
     * Equal dates give a single date: with from "A" and to "A", date is "A" and expectedBetween is
     * null. Differing dates give a from-to range with date null. Two nulls count as equal, so the
     * result then has both fields null.
     */
    fun toEstimatedDelivery(): EstimatedDelivery {
        return if (fromDate == toDate)
            EstimatedDelivery(
                date = fromDate,
                expectedBetween = null,
            )
        else
            EstimatedDelivery(
                date = null,
                expectedBetween = ExpectedBetween(
                    from = fromDate,
                    to = toDate,
                ),
            )
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly, because a parcel is read back by
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(consignmentId)
            writeString(postCode)
            writeString(fromDate)
            writeString(toDate)
        }
    }

    /**
     * The platform finds this companion by its CREATOR name when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<InlineEdd> {
        override fun createFromParcel(parcel: Parcel): InlineEdd {
            return InlineEdd(
                id = parcel.readInt(),
                consignmentId = parcel.readString()!!,
                postCode = parcel.readString(),
                fromDate = parcel.readString(),
                toDate = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<InlineEdd?> {
            return arrayOfNulls(size)
        }
    }
}
