/*
 * Implements the signature-on-delivery model with mutable defaults and a nested Parcelable
 * instruction that holds a code and a description; only the instruction, not the outer class, can
 * be written to a Parcel.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * By default id is 0, no signature is required, and instruction is non-null with a null code and
 * description.
 */
data class SignatureOnDeliveryImpl(
    override var id: Int? = 0,
    override var required: Boolean = false,
    override var instruction: SignatureOnDelivery.Instruction? = InstructionImpl(),
    override var detailRef: Detail? = null,
    override var consignmentRef: Consignment? = null
) : SignatureOnDelivery {

    data class InstructionImpl(
        override var code: String? = null,
        override var description: String? = null
    ) : SignatureOnDelivery.Instruction, Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes code first and description second, and createFromParcel must read them in this
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstructionImpl> =
                object : Parcelable.Creator<InstructionImpl> {
                    override fun createFromParcel(parcel: Parcel): InstructionImpl {

                        val code: String? = parcel.readString()
                        val description: String? = parcel.readString()

                        return InstructionImpl(code, description)
                    }

                    // Returns an array of the requested size filled with nulls, as
                    // Parcelable.Creator requires.
                    override fun newArray(size: Int): Array<InstructionImpl?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
