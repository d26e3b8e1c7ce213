/*
 * Describes one tracking event with its times, location and codes, and makes it Parcelable by
 * hand. Each nullable field that is not a string is preceded by an int flag, 0 for null and 1 for
 * present, and the value follows only when the flag is 1. The nested Detail is written by its own
 * writeToParcel and read back by Detail.CREATOR, so those two must stay in step.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Event(
    var id: Long? = null,
    var dateTime: Long = 0,
    var localeDateTime: String? = null,
    var description: String? = null,
    var location: String? = null,
    var eventCode: String? = null,
    var wcid: String? = null,
    var toWcid: String? = null,
    var milestone: String? = null,
    var hasLocationDualName: Boolean? = false,
    var readyToCollectDateTime: String? = null,
    var detail: Detail? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, an id of 42 writes 1 and then 42, while a null id writes only 0 and no long
        // follows.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(
                id!!
            )
        }
        writeLong(dateTime)
        writeString(localeDateTime)
        writeString(description)
        writeString(location)
        writeString(eventCode)
        writeString(wcid)
        writeString(toWcid)
        writeString(milestone)
        if (hasLocationDualName == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
            // non-zero value as true.
            writeInt(if (hasLocationDualName!!) 1 else 0)
        }
        writeString(readyToCollectDateTime)
        if (detail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            detail!!.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<Event> {


        /**
         * Arguments are evaluated left to right, so each read here must follow the exact write
         * order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Event(
            if (parcel.readInt() == 0) {
                null
            } else parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int) = arrayOfNulls<Event>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
