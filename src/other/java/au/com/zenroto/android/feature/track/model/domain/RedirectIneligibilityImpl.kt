/*
 * Holds a redirect ineligibility code and reason so they can travel in an Android Parcel;
 * writeToParcel and CREATOR must handle the two strings in the same order.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

data class RedirectIneligibilityImpl(
        override var code: String? = null,
        override var reason: String? = null
): RedirectIneligibility, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes code first and reason second, and createFromParcel reads them back in exactly that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(reason)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RedirectIneligibilityImpl> = object: Parcelable.Creator<RedirectIneligibilityImpl> {
            // Swapping these two reads would put the reason into code.
            override fun createFromParcel(parcel: Parcel): RedirectIneligibilityImpl {
                val code:String? = parcel.readString()
                val reason:String? = parcel.readString()

                return RedirectIneligibilityImpl(code, reason)
            }

            override fun newArray(size: Int): Array<RedirectIneligibilityImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
