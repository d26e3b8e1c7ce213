/*
 * Carries a merchant's logo URL and display name as a Parcelable data class. writeToParcel writes
 * logoUrl and then displayName, and the Creator passes its two reads positionally to the
 * constructor, so reordering either side swaps the fields. CREATOR is the static field Android
 * reads to rebuild the object.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable

data class Merchant(
    var logoUrl: String? = null,
    var displayName: String? = null
) : Parcelable {

    override fun toString(): String {
        return "Merchant(logoUrl=$logoUrl, displayName=$displayName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Merchant) return false

        if (logoUrl != other.logoUrl) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = logoUrl?.hashCode() ?: 0
        // Each field is hashed null-safely and combined with the 31 multiplier, so two merchants
        // with both fields null both hash to 0.
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(logoUrl)
        writeString(displayName)
    }

    class Creator : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = Creator()
    }

}
