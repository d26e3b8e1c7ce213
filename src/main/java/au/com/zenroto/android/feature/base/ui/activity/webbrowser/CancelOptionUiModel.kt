/*
 * Describes a cancel option: the dialog title, message and button label, plus a menu icon and a
 * menu label. It is parcelled so it can travel between components. writeToParcel and CREATOR must
 * keep the same field order, because a Parcel is read back sequentially.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults point at the immediate-cancel strings and the close icon; iconRes and menuLabelRes are
 * open so subclasses can override them.
 */
open class CancelOptionUiModel(
    val kind: Int = 0,
    val titleRes: Int = R.string.cancel_immediate_title,
    val messageRes: Int = R.string.cancel_immediate_message,
    val cancelLabelRes: Int = R.string.cancel_immediate,
    open val iconRes: Int? = R.drawable.ic_close_white,
    open val menuLabelRes: Int = R.string.cancel_immediate
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)

        dest.writeInt(titleRes)
        dest.writeInt(messageRes)
        dest.writeInt(cancelLabelRes)

        // A null icon is written as a single 0, otherwise as 1 followed by the value.
        val icon = iconRes
        // Example: a null icon yields six ints (kind, title, message, label, 0, menu label), while
        // a set icon yields seven.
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
        val CREATOR: Parcelable.Creator<CancelOptionUiModel> =
            object : Parcelable.Creator<CancelOptionUiModel> {
                override fun createFromParcel(parcel: Parcel): CancelOptionUiModel {
                    val kind = parcel.readInt()

                    val titleRes = parcel.readInt()
                    val messageRes = parcel.readInt()
                    val cancelLabelRes = parcel.readInt()

                    // The flag int decides whether one more int is read, so reads stay aligned
                    // with writeToParcel.
                    val iconRes = if (parcel.readInt() == 0) null else parcel.readInt()

                    val menuLabelRes = parcel.readInt()

                    return CancelOptionUiModel(
                        kind,
                        titleRes,
                        messageRes,
                        cancelLabelRes,
                        iconRes,
                        menuLabelRes
                    )
                }

                override fun newArray(size: Int): Array<CancelOptionUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
