/*
 * Wraps one optional link string and makes it Parcelable. writeToParcel puts href into the parcel
 * as its only string, and the Creator reads exactly one string back. CREATOR exposes that Creator
 * as the static field Android uses to rebuild the object.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable

data class InternationalTracking(
    var href: String? = null
) : Parcelable {

    override fun toString(): String {
        return "InternationalTracking(href=$href)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationalTracking) return false

        if (href != other.href) return false

        return true
    }

    override fun hashCode(): Int {
        // A null href hashes to 0, which keeps this consistent with equals, where two null hrefs
        // compare equal.
        return href?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(href)
    }

    class Creator : Parcelable.Creator<InternationalTracking> {
        override fun createFromParcel(parcel: Parcel): InternationalTracking {
            return InternationalTracking(parcel.readString())
        }

        override fun newArray(size: Int): Array<InternationalTracking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTracking> = Creator()
    }

}
