/*
 * A Parcelable model of one service offered at a location point, holding codes, name, description,
 * two flags, a URL name and an optional list of nested Category values. LocationPointService and
 * Category each write their fields to a Parcel in a fixed order, and their Creator classes read
 * the fields back in that same order. The parent writes its categories inline through
 * Category.writeToParcel and rebuilds them through Category.CREATOR, so the two formats must
 * change together.
 */
package au.com.zenroto.android.feature.locations.model

import android.os.Parcel
import android.os.Parcelable

class LocationPointService(val serviceCode: String? = null, val partnerCode: String? = null, val name: String? = null,
                           val description: String? = null, val appointmentRequired: Boolean = false, val searchable: Boolean = false,
                           val urlName: String?= null, val categories: List<LocationPointService.Category>? = null) : Parcelable {

	class Category(val name: String? = null, val description: String? = null) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(name)
			dest.writeString(description)
		}

		class Creator : Parcelable.Creator<LocationPointService.Category> {
			override fun createFromParcel(parcel: Parcel): Category {
				// The two readString calls run in the order writeToParcel wrote name and then
				// description.
				return LocationPointService.Category(parcel.readString(), parcel.readString())
			}

			override fun newArray(size: Int): Array<LocationPointService.Category?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<LocationPointService.Category> = Creator()
		}

	}

	override fun describeContents() : Int {
		return 0
	}

	/**
	 * The write order here must match the read order in Creator.createFromParcel exactly, because
	 * a Parcel holds no field names.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(serviceCode)
		dest.writeString(partnerCode)
		dest.writeString(name)
		dest.writeString(description)
		// Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
		dest.writeInt(if (appointmentRequired) 1 else 0)
		dest.writeInt(if (searchable) 1 else 0)
		dest.writeString(urlName)
		// A presence marker goes first so that null and an empty list stay distinct. A null list
		// writes only 0, while an empty list writes 1 and then a size of 0, and reads back as an
		// empty ArrayList.
		if (categories == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(categories.size)
			categories.forEach { it.writeToParcel(dest, flags) }
		}
	}

	class Creator : Parcelable.Creator<LocationPointService> {
		override fun createFromParcel(parcel: Parcel): LocationPointService {
			return LocationPointService(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString(),
					if (parcel.readInt() == 0) null else
						ArrayList<Category>().apply { val size = parcel.readInt()
							// Exactly size categories are read, each taking the two strings that
							// Category.writeToParcel wrote.
							repeat(size) { add(Category.CREATOR.createFromParcel(parcel))}}
			)
		}

		override fun newArray(size: Int): Array<LocationPointService?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocationPointService> = Creator()
	}
}
