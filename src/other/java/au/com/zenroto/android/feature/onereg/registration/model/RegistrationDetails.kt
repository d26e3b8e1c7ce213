/*
 * Registration form data that serves both as a Gson body and as a Parcelable. writeToParcel emits
 * the five fields in constructor order and Creator reads them back in that order, so a new field
 * must go in the same position in both.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * termsAndConditions defaults to an empty list, while the other four fields default to null.
 */
class RegistrationDetails(@field:SerializedName("password") var password: String? = null,
                          @field:SerializedName("firstName") var firstName: String? = null,
                          @field:SerializedName("lastName") var lastName: String? = null,
                          @field:SerializedName("termsAndConditions") var termsAndConditions: List<String> = emptyList(),
                          @field:SerializedName("marketingInfoAccepted") var marketingInfoAccepted: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        out.writeString(firstName)
        out.writeString(lastName)
        // The list is written as a length followed by its strings, which createStringArrayList
        // reads back as an ArrayList.
        out.writeStringList(termsAndConditions)
        out.writeString(marketingInfoAccepted)
    }

    class Creator : Parcelable.Creator<RegistrationDetails> {
        override fun createFromParcel(parcel: Parcel): RegistrationDetails {
            return RegistrationDetails(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RegistrationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationDetails> = RegistrationDetails.Creator()
    }
}
