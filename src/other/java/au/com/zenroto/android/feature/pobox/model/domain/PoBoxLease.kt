/*
 * Carries a post box's id, size, type, number, options, lease end date and term between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must take the fields in
 * the same order: four strings, the options block, then the two lease strings. The options block
 * is a presence flag, then a count, then each option in its own parcel form. This keeps a null
 * list and an empty list distinct.
 */
package au.com.zenroto.android.feature.pobox.model.domain

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.pobox.model.PoBoxLeaseResult

data class PoBoxLease(
    var postBoxId: String? = null,
    var postBoxSize: String? = null,
    var postBoxType: String? = null,
    var postBoxNumber: String? = null,
    var options: List<PoBoxLeaseResult.PostBoxOption>? = ArrayList(),
    var leaseEndDate: String? = null,
    var leaseTerm: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postBoxId)
        parcel.writeString(postBoxSize)
        parcel.writeString(postBoxType)
        parcel.writeString(postBoxNumber)
        // A leading 0/1 flag marks whether the options list is present
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many options to read and can
            // size its list.
            parcel.writeInt(options!!.size)
            for (p in options!!) {
                p.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(leaseEndDate)
        parcel.writeString(leaseTerm)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoBoxLease> {
            override fun createFromParcel(parcel: Parcel): PoBoxLease {
                val postBoxId = parcel.readString()
                val postBoxSize = parcel.readString()
                val postBoxType = parcel.readString()
                val postBoxNumber = parcel.readString()

                // This stays null when the flag is 0, so a null list comes back as null rather
                // than the default empty ArrayList.
                var options: MutableList<PoBoxLeaseResult.PostBoxOption>? = null
                val hasPostBoxOption: Int = parcel.readInt()
                if (hasPostBoxOption != 0) {
                    val numberOfPostBoxOptions: Int = parcel.readInt()
                    options = ArrayList(numberOfPostBoxOptions)
                    for (x in 0 until numberOfPostBoxOptions) {
                        // Each option is read by its own CREATOR, mirroring p.writeToParcel above.
                        // If the two forms differ, every later field is read from the wrong place.
                        val option = PoBoxLeaseResult.PostBoxOption.CREATOR.createFromParcel(parcel)
                        options.add(option)
                    }
                }

                // leaseEndDate and leaseTerm are read in the argument list only after the options,
                // which matches the order they were written in.
                return PoBoxLease(
                    postBoxId = postBoxId,
                    postBoxSize = postBoxSize,
                    postBoxType = postBoxType,
                    postBoxNumber = postBoxNumber,
                    options = options,
                    leaseEndDate = parcel.readString(),
                    leaseTerm = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PoBoxLease?> = arrayOfNulls(size)
        }
    }
}
