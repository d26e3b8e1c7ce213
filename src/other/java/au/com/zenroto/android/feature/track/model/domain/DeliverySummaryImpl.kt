/*
 * Carries the image flag as a Parcelable. The flag is written as an int, 1 for true and 0 for
 * false, and any nonzero int reads back as true.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

data class DeliverySummaryImpl(
    override var imageExists: Boolean = false
) : DeliverySummary, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (imageExists) 1 else 0)
    }

    /**
     * createFromParcel must read exactly what writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<DeliverySummaryImpl> {
        override fun createFromParcel(source: Parcel): DeliverySummaryImpl {
            return DeliverySummaryImpl(source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeliverySummaryImpl?> {
            return arrayOfNulls(size)
        }
    }
}
