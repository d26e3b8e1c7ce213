/*
 * Gson request body that nests business and private claims next to an email; the two nested claim
 * classes are also Parcelables, so they can pass through a Parcel on their own or inside
 * RegClaims. Each nested class writes its strings in constructor order, and its Creator reads them
 * back in that same order.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RegTokenRequest {
    @SerializedName("businessClaims")
    var businessClaims: BusinessClaims? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("privateClaims")
    var privateClaims: PrivateClaims? = null

    /**
     * A null default for caller lets an empty instance be built; writeString accepts null and
     * readString returns it, so a null caller survives a parcel round trip.
     */
    class BusinessClaims(@field:SerializedName("caller") var caller: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(caller)
        }

        class Creator : Parcelable.Creator<BusinessClaims> {
            override fun createFromParcel(parcel: Parcel): BusinessClaims {
                return BusinessClaims(parcel.readString())
            }

            override fun newArray(size: Int): Array<BusinessClaims?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BusinessClaims> = BusinessClaims.Creator()
        }
    }

    class PrivateClaims(@field:SerializedName("product") var product: String? = null,
                        @field:SerializedName("channel") var channel: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(product)
            out.writeString(channel)
        }

        class Creator : Parcelable.Creator<PrivateClaims> {
            override fun createFromParcel(parcel: Parcel): PrivateClaims {
                // Kotlin evaluates arguments left to right, so the first readString fills product
                // and the second fills channel, matching the write order.
                return PrivateClaims(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PrivateClaims?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrivateClaims> = PrivateClaims.Creator()
        }
    }
}
