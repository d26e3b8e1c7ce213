/*
 * Holds three step-up flags and makes them Parcelable by hand: writeToParcel writes each flag as
 * an int, 1 for true and 0 for false, and Creator reads them back in the same order, so the two
 * sides must change together.
 */
package au.com.zenroto.android.feature.ev.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CheckStepUpStatus(
var registered: Boolean = false,
var parcelCollection: Boolean = false,
var idVerified: Boolean = false


): Serializable, Parcelable {
    override fun describeContents(): Int { return 0}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (registered) 1 else 0)
            writeInt(if (parcelCollection) 1 else 0)
            writeInt(if (idVerified) 1 else 0)

        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheckStepUpStatus> = Creator()
    }
    class Creator : Parcelable.Creator<CheckStepUpStatus> {
        override fun createFromParcel(parcel: Parcel): CheckStepUpStatus {
            // Arguments are read by position as registered, parcelCollection and idVerified, and
            // any nonzero int counts as true.
            return CheckStepUpStatus(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<CheckStepUpStatus?> {
            return arrayOfNulls(size)
        }
    }
}
