/*
 * Parcelable wrapper for a QrCode list, written as a count followed by each entry inline.
 */
package au.com.zenroto.android.feature.wear.qr.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodes (
    val qrcodes : List<QrCode>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading count tells createFromParcel how many records to read. For two codes, the
        // parcel holds 2, then two QrCode records back to back.
        parcel.writeInt(qrcodes.size)
        qrcodes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QrCodes> {
        override fun createFromParcel(parcelIn: Parcel): QrCodes {
            val size = parcelIn.readInt()
            val list: MutableList<QrCode> = ArrayList(size)
            repeat(size) {
                list.add(QrCode.createFromParcel(parcelIn))
            }
            return QrCodes(list)
        }

        override fun newArray(size: Int): Array<QrCodes?> {
            return arrayOfNulls(size)
        }
    }
}
