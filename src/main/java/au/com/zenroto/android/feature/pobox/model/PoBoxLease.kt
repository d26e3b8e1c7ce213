/*
 * Holds a post box lease's identifiers, size, type, chosen options and lease term, and converts it
 * by hand to and from an Android Parcel. writeToParcel writes the fields in a fixed order, with
 * the options written as a count followed by each option's own write. CREATOR reads them back in
 * that same order and hands each option to PostBoxOption.CREATOR. Both sides must change together.
 */
package au.com.zenroto.android.feature.pobox.model

import android.os.Parcel
import android.os.Parcelable

data class PoBoxLease(
    var postBoxId: String? = null, 
    var postBoxSize: String? = null,
    var postBoxType: String? = null,
    var postBoxNumber: String? = null, 
    var options: MutableList<PostBoxOption> = mutableListOf(),
    var leaseEndDate: String? = null, 
    var leaseTerm: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    
    /**
     * Field order here must match createFromParcel exactly, because adding or reordering a field
     * on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(postBoxId)
            writeString(postBoxSize)
            writeString(postBoxType)
            writeString(postBoxNumber)
            // Writes the count first so the reader knows how many options to rebuild; for example,
            // two options write 2, then two string and int pairs.
            writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
            writeString(leaseEndDate)
            writeString(leaseTerm)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PoBoxLease> = 
            object : Parcelable.Creator<PoBoxLease> {
                // Reads in the same order as writeToParcel, so null strings that were written come
                // back as null.
                override fun createFromParcel(source: Parcel): PoBoxLease = with(source) {
                    PoBoxLease(
                        readString(), // postBoxId
                        readString(), // postBoxSize
                        readString(), // postBoxType
                        readString(), // postBoxNumber
                        List(readInt()) { PostBoxOption.CREATOR.createFromParcel(source) }
                            .toMutableList(), // options
                        readString(), // leaseEndDate
                        readString() // leaseTerm
                    )
                }

                override fun newArray(size: Int): Array<PoBoxLease?> = arrayOfNulls(size)
            }
    }

    /**
     * Carries one option key, compared against the constants below, and whether that option is on.
     */
    data class PostBoxOption(var optionDef: String, var selected: Boolean) : Parcelable {
        override fun describeContents(): Int = 0
        
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(optionDef)
            // Stores the Boolean as 1 or 0, and the reader treats any nonzero value as true.
            dest.writeInt(if (selected) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PostBoxOption> = 
                object : Parcelable.Creator<PostBoxOption> {
                    override fun createFromParcel(source: Parcel): PostBoxOption = 
                        PostBoxOption(
                            source.readString()!!, // optionDef
                            source.readInt() != 0 // selected
                        )

                    override fun newArray(size: Int): Array<PostBoxOption?> = 
                        arrayOfNulls(size)
                }

            // Constants for option definitions
            const val MAIL2DAY = "mail2Day"
            const val LEAVE_SIGNED_ITEMS = "leaveSignedItems"
            const val COLLECTION_NOTIFICATION = "collectionNotifications"
            const val DELIVER_TO_PARCEL_LOCKER = "deliverToParcelLocker"
            const val ELECTRONIC_INVOICE = "electronicInvoices"
            const val PROMOTIONAL_MAIL = "promotionalMail"
        }
    }
}
