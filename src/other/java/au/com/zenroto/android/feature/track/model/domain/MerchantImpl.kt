/*
 * Makes a merchant Parcelable so it can travel in a Parcel. writeToParcel and Creator must keep
 * the same field order.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

data class MerchantImpl(
    override var logoUrl: String? = null,
    override var displayName: String? = null
) : Merchant, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes logoUrl first and displayName second; createFromParcel reads them back in this
        // order.
        parcel.writeString(logoUrl)
        parcel.writeString(displayName)
    }

    class Creator : Parcelable.Creator<MerchantImpl> {
        /**
         * Each readString fills the next constructor parameter, which keeps the order set by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            MerchantImpl(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MerchantImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantImpl> = Creator()
    }

}
