/*
 * Parcelable description of a cancel action: the dialog's title, message and button strings plus
 * the toolbar icon and label. The secondary constructor fills in the standard cancel dialog text,
 * and CREATOR reads fields back in exactly the order writeToParcel writes them.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import au.com.zenroto.android.R

open class CancelOptionUiModel(
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int,
    @StringRes private val positiveButtonRes: Int,
    @StringRes private val negativeButtonRes: Int,
    @DrawableRes open val icon: Int?,
    @StringRes open val label: Int
) : Parcelable {

    /**
     * Sets titleRes to 0 and fixed message and button strings, so only icon and label vary.
     */
    constructor(
        @DrawableRes icon: Int? = au.com.zenroto.android.feature.base.activity.model.R.drawable.ic_close_red,
        @StringRes label: Int = au.com.zenroto.android.feature.base.activity.model.R.string.cancel
    ) : this(
        titleRes = 0,
        messageRes = R.string.widget_cancel_dialog_msg,
        positiveButtonRes = R.string.cancel_set_up_dialog_positive,
        negativeButtonRes = R.string.cancel_set_up_dialog_negative,
        icon = icon,
        label = label
    )

    final override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeInt(messageRes)
        parcel.writeInt(positiveButtonRes)
        parcel.writeInt(negativeButtonRes)
        // Copied to a local because an open property cannot be smart cast; flag 0 marks null and
        // flag 1 is followed by the id, so icon 42 writes 1 then 42.
        val iconRes = icon
        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }
        parcel.writeInt(label)
    }

    companion object CREATOR : Parcelable.Creator<CancelOptionUiModel> {
        override fun createFromParcel(parcel: Parcel) = CancelOptionUiModel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CancelOptionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
