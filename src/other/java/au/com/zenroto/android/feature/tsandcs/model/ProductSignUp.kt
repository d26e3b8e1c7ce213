/*
 * A Parcelable list of terms, each a pair of nullable strings. The outer writer puts the count and
 * then has each Term write itself. The outer Creator reads the count and calls Term's CREATOR that
 * many times, so read and write orders must mirror each other exactly.
 */
package au.com.zenroto.android.feature.tsandcs.model

import android.os.Parcel
import android.os.Parcelable

class ProductSignUp(
    val termsAndConditions: List<Term> = emptyList(),
) : Parcelable {
    class Term(
        var downstreamId: String? = null,
        var contentId: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Read back in this same order, downstreamId then contentId; a null string reads back
            // as null.
            parcel.writeString(downstreamId)
            parcel.writeString(contentId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Term> {
            override fun createFromParcel(parcel: Parcel): Term {
                // Kotlin evaluates arguments left to right, so the first read fills downstreamId,
                // matching the write order.
                return Term(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Term?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Term> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two terms, for example, produce the int 2 followed by four strings.
        parcel.writeInt(termsAndConditions.size)
        termsAndConditions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductSignUp> {
        override fun createFromParcel(parcel: Parcel): ProductSignUp {
            // Terms are written back to back after their count, without per-item markers
            val size = parcel.readInt()
            // The count also sizes the list; a count of zero yields an empty list.
            val list = ArrayList<Term>(size)
            for (i in 0 until size) {
                list.add(Term.CREATOR.createFromParcel(parcel))
            }
            return ProductSignUp(list)
        }

        override fun newArray(size: Int): Array<ProductSignUp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSignUp> = Creator()
    }

}
