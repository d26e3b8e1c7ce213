/*
 * Holds optional from and to dates as strings and makes the pair Parcelable, writing fromDate and
 * then toDate and reading them back in that order.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimatedDeliveryDateRange(
    var fromDate: String? = null,
    var toDate: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fromDate)
        writeString(toDate)
    }

    class Creator : Parcelable.Creator<EstimatedDeliveryDateRange> {


        override fun createFromParcel(parcel: Parcel) = EstimatedDeliveryDateRange(
            parcel.readString(),
            parcel.readString()
        )


        override fun newArray(size: Int) = arrayOfNulls<EstimatedDeliveryDateRange>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EstimatedDeliveryDateRange> = Creator()
    }
}
