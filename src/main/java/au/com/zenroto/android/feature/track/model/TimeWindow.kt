/*
 * A time window with stops away, minutes away, time zone and on-time state, passed between Android
 * components as a Parcel. writeToParcel and createFromParcel must handle the same fields in the
 * same order. Each nullable number or flag is preceded by an int marker: 0 means null and 1 means
 * present.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable

data class TimeWindow(
    var start: String?,
    val end: String?,
    val stopsAway: Int?,
    val minutesAway: Int?,
    val timeZone: String?,
    val onTimeStatus: String?,
    val passedWindow: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
        // For example, stopsAway = 3 writes 1 then 3, while null writes only 0, so the reader
        // skips the second readInt.
        if (stopsAway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stopsAway)
        }
        if (minutesAway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minutesAway)
        }
        dest.writeString(timeZone)
        dest.writeString(onTimeStatus)
        if (passedWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, 1 for true, and the reader maps any non-zero value
            // back to true.
            dest.writeInt(if (passedWindow) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<TimeWindow> {
        override fun createFromParcel(parcel: Parcel) =
            TimeWindow(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<TimeWindow>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeWindow> = Creator()
    }
}
