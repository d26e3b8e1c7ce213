/*
 * Parcelable result holding an optional alert type, a result code and an optional int array,
 * written and read by hand in one fixed field order.
 */
package au.com.zenroto.android.feature.atl.ui

import android.os.Parcel
import android.os.Parcelable
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView

class VelveRixResultUiModel(
    var alertType: LeprechaunView.AlertType?,
    var resultCode: Int,
    var values: IntArray?
) : Parcelable {
    constructor() : this(0)
    constructor(code: Int) : this(null, code, null)

    override fun describeContents() = 0

    /**
     * Writes 1 and the enum name, or only 0, so a null alert type survives the round trip;
     * createFromParcel must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        alertType?.also {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        parcel.writeInt(resultCode)
        parcel.writeIntArray(values)
    }

    class Creator : Parcelable.Creator<VelveRixResultUiModel> {
        /**
         * Arguments are evaluated left to right, so the flag and name are read before the code; an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = VelveRixResultUiModel(
            parcel.readInt().takeIf { it != 0 }?.run { LeprechaunView.AlertType.valueOf(parcel.readString()!!) },
            parcel.readInt(),
            parcel.createIntArray()
        )

        override fun newArray(size: Int) = arrayOfNulls<VelveRixResultUiModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelveRixResultUiModel> = Creator()
    }
}
