/*
 * Holds a mobile number, a verification code and four yes/no flags, and makes them Parcelable so
 * they can travel inside a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must agree
 * on one field order: two strings, then four ints.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable

class StepUpDetail(
    var mobileNumber: String? = null,
    var verificationCode: String? = null,
    var isDifficultyReachingAbove: Boolean = false,
    var isDifficultyReachingBelow: Boolean = false,
    var isTermsConditionsRead: Boolean = false,
    var isMarketingOptIn: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(mobileNumber)
            writeString(verificationCode)
            // Booleans go out as ints, 1 for true and 0 for false; reading turns any nonzero int
            // back into true.
            writeInt(if (isDifficultyReachingAbove) 1 else 0)
            writeInt(if (isDifficultyReachingBelow) 1 else 0)
            writeInt(if (isTermsConditionsRead) 1 else 0)
            writeInt(if (isMarketingOptIn) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepUpDetail> = object : Parcelable.Creator<StepUpDetail> {
            override fun createFromParcel(parcel: Parcel): StepUpDetail {
                // Reads fields in exactly the order writeToParcel wrote them; reordering either
                // side shifts every later value into the wrong property.
                return StepUpDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StepUpDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
