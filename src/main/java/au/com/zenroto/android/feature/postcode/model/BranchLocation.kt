/*
 * Holds one postcode location as a mutable data class that Android can pass between components as
 * a Parcelable. writeToParcel flattens the fields into a Parcel and the nested Creator rebuilds
 * them, so both must keep one field order; the companion's CREATOR exposes that Creator to the
 * framework.
 */
package au.com.zenroto.android.feature.postcode.model

import android.os.Parcel
import android.os.Parcelable

data class BranchLocation(
    var id: Int,
    var postcode: String?,
    var locality: String?,
    var state: String?,
    var comments: String? = null,
    var delivery: String? = null,
    var presort: String? = null,
    var parcelzone: String? = null,
    var bspnumber: String? = null,
    var bspname: String? = null,
    var category: String?,
    var longitude: String?,
    var latitude: String?,
    var revision: String? = null
) : Parcelable {

    /**
     * The comparison ignores case, so "delivery area" or "DELIVERY AREA" returns an empty string;
     * a null category fails the comparison and comes back as null.
     */
    fun deterimineCategory(): String? {
        return if("Delivery Area".equals(category, true)) "" else category
    }

    /**
     * Writes the Int id, then thirteen strings in constructor order; any added field needs a read
     * at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(postcode)
        dest.writeString(locality)
        dest.writeString(state)
        dest.writeString(comments)
        dest.writeString(delivery)
        dest.writeString(presort)
        dest.writeString(parcelzone)
        dest.writeString(bspnumber)
        dest.writeString(bspname)
        dest.writeString(category)
        dest.writeString(longitude)
        dest.writeString(latitude)
        dest.writeString(revision)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BranchLocation> {
        override fun createFromParcel(parcel: Parcel): BranchLocation {
            // Fields are read in the same order writeToParcel writes them
            return BranchLocation(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BranchLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where the Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BranchLocation> = Creator()
    }
}
