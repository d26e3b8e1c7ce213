/*
 * Carries a BusinessClaims and a PrivateClaims as one Parcelable by writing each part's fields
 * back to back into the same parcel, with nothing marking where one part ends.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.onereg.registration.model.RegTokenRequest.BusinessClaims
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenRequest.PrivateClaims

class RegClaims(val businessClaims: BusinessClaims,
                val privateClaims: PrivateClaims) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        businessClaims.writeToParcel(out, flags)
        privateClaims.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<RegClaims> {
        override fun createFromParcel(parcel: Parcel): RegClaims {
            // Reads in the order writeToParcel wrote: caller first, then product and channel;
            // swapping these two calls would shift every string into the wrong field.
            return RegClaims(BusinessClaims.CREATOR.createFromParcel(parcel),
                    PrivateClaims.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RegClaims?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegClaims> = RegClaims.Creator()
    }
}
