/*
 * Holds a PIN string, a code string and an optional bitmap, and makes them Parcelable by hand.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package au.com.zenroto.android.feature.wear.qr.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class QrCode(
    val pinCode: String,
    val qrCode: String,
    var qrBitmap: Bitmap? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pinCode)
        parcel.writeString(qrCode)
        parcel.writeParcelable(qrBitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel): QrCode {
            // The fields are read in write order. Because of the non-null assertions, a null
            // pinCode or qrCode string in the parcel throws instead of producing a QrCode.
            return QrCode(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(QrCode::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<QrCode?> {
            return arrayOfNulls(size)
        }
    }
}
