/*
 * Holds the answers from a step-up form (a mobile number, a verification code and four yes/no
 * flags) and lets Android pass them between components as a Parcelable. writeToParcel flattens the
 * fields, and the nested Creator rebuilds an instance from them in the same order.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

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

    /**
     * Fields are written in constructor order: strings first, then each Boolean as 1 or 0.
     * createFromParcel must read them in exactly this order, or values shift into the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileNumber)
        out.writeString(verificationCode)
        out.writeInt(if (isDifficultyReachingAbove) 1 else 0)
        out.writeInt(if (isDifficultyReachingBelow) 1 else 0)
        out.writeInt(if (isTermsConditionsRead) 1 else 0)
        out.writeInt(if (isMarketingOptIn) 1 else 0)
    }

    class Creator : Parcelable.Creator<StepUpDetail> {
        override fun newArray(size: Int): Array<StepUpDetail?> {
            return arrayOfNulls(size)
        }

        /**
         * Any nonzero int becomes true, which matches the 1/0 encoding written by writeToParcel.
         */
        override fun createFromParcel(source: Parcel): StepUpDetail {
            return StepUpDetail(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepUpDetail> = Creator()
    }
}
