/*
 * Parcelable UI model holding an optional alert type, a message int and an int array of track
 * states, which update() replaces together.
 */
package au.com.zenroto.android.feature.atl.model

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.base.view.LeprechaunView

class VelveRixResultUiModel(
    var type: LeprechaunView.AlertType? = null,
    var message: Int = 0,
    var trackStates: IntArray? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun update(type: LeprechaunView.AlertType, message: Int, trackStates: IntArray) {
        this.type = type
        this.message = message
        this.trackStates = trackStates
    }

    override fun writeToParcel(parcelOut: Parcel, flag: Int) {
        // A 0/1 marker comes before the type name so that null survives the round trip; the
        // constructor below reads the fields in this exact order.
        if (type == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeString(type!!.name)
        }
        parcelOut.writeInt(message)
        // writeIntArray accepts null, and createIntArray then returns null on read.
        parcelOut.writeIntArray(trackStates)
    }

    /**
     * Rebuilds the type with valueOf from the stored enum name, so renaming a constant breaks
     * reading a parcel written with the old name.
     */
    private constructor(parcelIn: Parcel) : this(
        type = if (parcelIn.readInt() == 0) null else LeprechaunView.AlertType.valueOf(parcelIn.readString()),
        message = parcelIn.readInt(),
        trackStates = parcelIn.createIntArray()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelveRixResultUiModel> =
            object : Parcelable.Creator<VelveRixResultUiModel> {
                override fun createFromParcel(parcelIn: Parcel): VelveRixResultUiModel = VelveRixResultUiModel(parcelIn)
                override fun newArray(size: Int): Array<VelveRixResultUiModel?> = arrayOfNulls(size)
            }
    }

}
