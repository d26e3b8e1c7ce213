/*
 * Implements TimeWindow as a Parcelable data class so time windows can be written to and rebuilt
 * from Android Parcels. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: start, end, stopsAway, minutesAway, timeZone, onTimeStatus, passedWindow.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

data class TimeWindowImpl(
    override var start: String?,
    override val end: String?,
    override val stopsAway: Int?,
    override val minutesAway: Int?,
    override val timeZone: String?,
    override val onTimeStatus: String?,
    override val passedWindow: Boolean?
) : TimeWindow, Parcelable {
    override fun toString(): String {
        return "TimeWindowImpl(start=$start, end=$end, stopsAway=$stopsAway, minutesAway=$minutesAway, timeZone=" +
                "$timeZone, onTimeStatus=$onTimeStatus, passedWindow=$passedWindow)"
    }

    companion object CREATOR : Parcelable.Creator<TimeWindowImpl> {
        /**
         * Each nullable Int and the Boolean is read as a presence flag followed by its value,
         * matching writeToParcel. A flag of 0 means null, and no value is read after it.
         */
        override fun createFromParcel(parcel: Parcel) =
            TimeWindowImpl(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<TimeWindowImpl>(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(start)
        out.writeString(end)
        if (stopsAway == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stopsAway)
        }
        if (minutesAway == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minutesAway)
        }
        out.writeString(timeZone)
        out.writeString(onTimeStatus)
        // After its flag, passedWindow is stored as 1 for true and 0 for false, so true is written
        // as the pair 1, 1.
        if (passedWindow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (passedWindow) 1 else 0) // Trick to write Booleans with Parcelables
        }
    }
}
