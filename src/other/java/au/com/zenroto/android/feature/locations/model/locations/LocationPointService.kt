/*
 * Holds one service offered at a location point, with optional nested categories, and converts it
 * to and from an Android Parcel. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor reads them back in exactly that order, so the two must always change
 * together. Booleans travel as ints. The category list travels as a presence flag, then a size,
 * then each Category in turn, written by its own writeToParcel and read back by its own CREATOR.
 */
package au.com.zenroto.android.feature.locations.model.locations

import android.os.Parcel
import android.os.Parcelable

class LocationPointService : Parcelable {

    val serviceCode: String?
    val partnerCode: String?
    val name: String?
    val description: String?
    val appointmentRequired: Boolean
    val searchable: Boolean
    val urlName: String?
    val categories: List<Category>?

    constructor() : this(null, null, null, null, false, false, null, null)

    /**
     * Reads fields in the same order writeToParcel wrote them; any nonzero int is read back as
     * true.
     */
    private constructor(parcel: Parcel) {
        serviceCode = parcel.readString()
        partnerCode = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        appointmentRequired = parcel.readInt() != 0
        searchable = parcel.readInt() != 0
        urlName = parcel.readString()
        // A leading 0 restores null, which keeps a missing list distinct from an empty one. For
        // example, two categories arrive as 1, 2, then two name and description pairs.
        categories = (if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Category>(size).apply {
                repeat(size) {
                    add(Category.CREATOR.createFromParcel(parcel))
                }
            }
        })
    }

    constructor(
        serviceCode: String? = null,
        partnerCode: String? = null,
        name: String? = null,
        description: String? = null,
        appointmentRequired: Boolean = false,
        searchable: Boolean = false,
        urlName: String? = null,
        categories: List<Category>? = null,
    ) {
        this.serviceCode = serviceCode
        this.partnerCode = partnerCode
        this.name = name
        this.description = description
        this.appointmentRequired = appointmentRequired
        this.searchable = searchable
        this.urlName = urlName
        this.categories = categories
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(serviceCode)
            writeString(partnerCode)
            writeString(name)
            writeString(description)
            writeInt(if (appointmentRequired) 1 else 0)
            writeInt(if (searchable) 1 else 0)
            writeString(urlName)
            // The let block returns Unit, which is not null, so the elvis branch writes 0 only
            // when categories is null.
            categories?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }

    class Category : Parcelable {
        val name: String?
        val description: String?

        private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        constructor(name: String? = null, description: String? = null) {
            this.name = name
            this.description = description
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(name)
                writeString(description)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel) = Category(parcel)

                override fun newArray(size: Int) = arrayOfNulls<Category>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPointService> =
            object : Parcelable.Creator<LocationPointService> {
                override fun createFromParcel(parcel: Parcel) =
                    LocationPointService(parcel)

                override fun newArray(size: Int) = arrayOfNulls<LocationPointService>(size)
            }
    }
}
