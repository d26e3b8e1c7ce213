/*
 * The Parcelable form of DynamicComms, with every field defaulting to null so an empty instance
 * can be built without arguments.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

data class DynamicCommsImpl(
    override var messageId: String? = null,
    override var content: String? = null,
    override var buttonText: String? = null,
    override var buttonLink: String? = null
) : DynamicComms, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the constructor argument order read back in
        // createFromParcel; swapping two writes would silently swap their values.
        dest.writeString(messageId)
        dest.writeString(content)
        dest.writeString(buttonText)
        dest.writeString(buttonLink)
    }

    companion object CREATOR : Parcelable.Creator<DynamicCommsImpl> {
        override fun createFromParcel(source: Parcel): DynamicCommsImpl {
            return DynamicCommsImpl(source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<DynamicCommsImpl?> {
            return arrayOfNulls(size)
        }
    }
}
