/*
 * Holds a code and description pair that can travel through an Android Parcel. writeToParcel
 * writes the two strings in field order, and the nested Creator reads them back in that same
 * order, so the two must stay in step. CREATOR is the static field the platform looks up to
 * rebuild instances.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable

data class Instruction(
    var code: String? = null,
    var description: String? = null
) : Parcelable {

    override fun toString(): String {
        return "Instruction(code=$code, description=$description)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Instruction) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    /**
     * Either string may be null, because Parcel.writeString accepts null and readString returns
     * it, so a null field survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(description)
    }

    class Creator : Parcelable.Creator<Instruction> {
        override fun createFromParcel(parcel: Parcel): Instruction {
            // The reads are positional: the first fills code and the second fills description,
            // matching the write order.
            return Instruction(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Instruction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instruction> = Creator()
    }

}
