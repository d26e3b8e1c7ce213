/*
 * Wraps a String so it can be written to a Parcel as one string and read back through the public
 * CREATOR field that Android looks up by name.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

import android.os.Parcel
import android.os.Parcelable

class ParcelableString(private val string: String) : Parcelable {

    /**
     * The wrapped string.
     */
    val value: String
        get() = string

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(string)
    }

    class Creator : Parcelable.Creator<ParcelableString> {

        override fun createFromParcel(parcel: Parcel): ParcelableString {
            // The !! throws a NullPointerException if the parcel holds a null string at this
            // position.
            return ParcelableString(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ParcelableString?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field of the class, which is the form Parcelable
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableString> = Creator()
    }
}
