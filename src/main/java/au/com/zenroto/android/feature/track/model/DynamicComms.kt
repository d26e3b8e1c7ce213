/*
 * Holds four optional strings for a message with a button and makes it Parcelable: writeToParcel
 * writes the fields in declaration order, and Creator reads them back in that same order.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DynamicComms(
    var messageId: String? = null,
    var content: String? = null,
    var buttonText: String? = null,
    var buttonLink: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order must match the readString calls in createFromParcel; reordering either side
        // shifts values into the wrong fields.
        writeString(messageId)
        writeString(content)
        writeString(buttonText)
        writeString(buttonLink)
    }

    class Creator : Parcelable.Creator<DynamicComms> {
        override fun createFromParcel(parcel: Parcel) = DynamicComms(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<DynamicComms>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicComms> = Creator()
    }
}
