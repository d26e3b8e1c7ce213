/*
 * Holds the consignment, article ids, addressee and delivery address needed to request a
 * delegation form, and passes them between Android components as a Parcelable. Equality and
 * hashing are hand-written so the article array is compared by content. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package au.com.zenroto.android.feature.collectiondelegation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress

/**
 * Model to keep track of the details and available options required for collection delegation info.
 */
@Keep
class CollectionDelegationDetails(

	/**
	 * The current consignment id.
	 */
	val consignmentId: String?,

	/**
	 * The current article ids.
	 */
	val articleIds: Array<String>,

	/**
	 * The addressee string containing details of this user.
	 */
	var addressee: String?,

	/**
	 * Address object which represents the delivery address for this user.
	 */
	var deliveryAddress: ShortAddress?,
) : Parcelable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as CollectionDelegationDetails

		if (consignmentId != other.consignmentId) return false
		// Array equality with == is by identity, so contents are compared instead.
		if (!articleIds.contentEquals(other.articleIds)) return false
		if (addressee != other.addressee) return false
		if (deliveryAddress != other.deliveryAddress) return false

		return true
	}

	override fun hashCode(): Int {
		// Uses the same fields as equals, with contentHashCode for the array, so equal objects
		// hash alike.
		var result = consignmentId?.hashCode() ?: 0
		result = 31 * result + articleIds.contentHashCode()
		result = 31 * result + (addressee?.hashCode() ?: 0)
		result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
		return result
	}

	override fun describeContents(): Int = 0
	/**
	 * The write order here must match the read order in createFromParcel, or fields are read into
	 * the wrong slots.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(consignmentId)
		dest.writeStringArray(articleIds)
		dest.writeString(addressee)
		dest.writeParcelable(deliveryAddress, flags)
	}

	class Creator : Parcelable.Creator<CollectionDelegationDetails> {
		override fun createFromParcel(parcel: Parcel): CollectionDelegationDetails {
			return CollectionDelegationDetails(
				consignmentId = parcel.readString(),
				articleIds = parcel.createStringArray()!!,
				addressee = parcel.readString(),
				deliveryAddress = parcel.readParcelable(CollectionDelegationDetails::class.java.classLoader),
			)
		}

		override fun newArray(size: Int): Array<CollectionDelegationDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<CollectionDelegationDetails> = Creator()
	}

}
