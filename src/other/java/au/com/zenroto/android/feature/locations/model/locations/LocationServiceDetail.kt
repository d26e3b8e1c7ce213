/*
 * Describes a service offered at a location, read from JSON through Gson field names and passed
 * between Android components as a Parcelable together with its nested categories. writeToParcel
 * and CREATOR must agree on order: four strings, two booleans as ints, the URL name, then a
 * category presence flag, a count and each category inline. A change on either side needs the same
 * change on the other, or later fields are read from the wrong positions.
 */
package au.com.zenroto.android.feature.locations.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LocationServiceDetail(
    @field:SerializedName("service_code") var serviceCode: String? = null,
    @field:SerializedName("partner_code") var partnerCode: String? = null,
    var name: String? = null,
    var description: String? = null,
    @field:SerializedName("appointment_required") var appointmentRequired: Boolean = false,
    var searchable: Boolean = false,
    @field:SerializedName("url_name") var urlName: String? = null,
    var categories: MutableList<Category>? = null
) : Parcelable {

    class Category(
        var name: String? = null,
        var description: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(name)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(source: Parcel): Category {
                    // Reads the name and then the description, the order writeToParcel writes
                    // them.
                    return Category(source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(serviceCode)
        dest.writeString(partnerCode)
        dest.writeString(name)
        dest.writeString(description)
        // Booleans travel as 1 or 0 and are read back as non-zero.
        dest.writeInt(if (appointmentRequired) 1 else 0)
        dest.writeInt(if (searchable) 1 else 0)
        dest.writeString(urlName)
        // The leading flag keeps a null list apart from an empty one, which is written as 1
        // followed by a count of 0.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            for (category in categories!!) {
                // Each category is written with no marker of its own, so reading relies on the
                // count alone.
                category.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationServiceDetail> = object : Parcelable.Creator<LocationServiceDetail> {
            override fun createFromParcel(source: Parcel): LocationServiceDetail {
                // Kotlin evaluates arguments left to right, so the reads follow the write order.
                // For a count of 2, 1..2 reads two categories, and a count of 0 gives an empty
                // list.
                return LocationServiceDetail(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0)
                        null
                    else
                        (1..source.readInt())
                            .mapTo(
                                mutableListOf()
                            ) { Category.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<LocationServiceDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
