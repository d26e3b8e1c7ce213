/*
 * A cancel option that carries only a menu icon and a menu label, with the dialog fields fixed at
 * 0 in the superclass call. Its parcel holds just the icon flag, the optional icon and the menu
 * label, and its own CREATOR reads that layout back.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import android.os.Parcel
import android.os.Parcelable

class NoDialogCancelUiModel(
    override val iconRes: Int? = R.drawable.ic_close_white,
    override val menuLabelRes: Int = R.string.cancel_immediate
) : CancelOptionUiModel(0, 0, 0, 0, iconRes, menuLabelRes) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The superclass fields are not written because createFromParcel rebuilds them as the same
     * zeros. For example, a null icon gives two ints: 0, then the label.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null icon is written as a single 0, otherwise as 1 followed by the value.
        val icon = iconRes
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }

        dest.writeInt(menuLabelRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoDialogCancelUiModel> =
            object : Parcelable.Creator<NoDialogCancelUiModel> {
                override fun createFromParcel(parcel: Parcel): NoDialogCancelUiModel {
                    val iconRes = if (parcel.readInt() == 0) null else parcel.readInt()

                    val menuLabelRes = parcel.readInt()

                    return NoDialogCancelUiModel(
                        iconRes = iconRes,
                        menuLabelRes = menuLabelRes
                    )
                }

                override fun newArray(size: Int): Array<NoDialogCancelUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
