/*
 * Cancel option whose dialog strings are all 0, parcelled as just its icon and label, with a
 * CREATOR that reads that shorter layout.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import au.com.zenroto.android.feature.base.activity.model.R

class NoDialogCancelUiModel(
    @StringRes override val label: Int = R.string.cancel,
    @DrawableRes override val icon: Int? = R.drawable.ic_close_red,
) : CancelOptionUiModel(
    titleRes = 0,
    messageRes = 0,
    positiveButtonRes = 0,
    negativeButtonRes = 0,
    icon = icon,
    label = label
) {
    /**
     * Writes the same null flag and icon pair as the parent but skips the four string ids, so only
     * this class's CREATOR can read it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val iconRes = icon
        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }
        parcel.writeInt(label)
    }

    companion object CREATOR : Parcelable.Creator<NoDialogCancelUiModel> {
        override fun createFromParcel(parcel: Parcel): NoDialogCancelUiModel {
            val icon = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val label = parcel.readInt()
            // Positional arguments follow the constructor order, label first, then icon.
            return NoDialogCancelUiModel(label, icon)
        }

        override fun newArray(size: Int): Array<NoDialogCancelUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
