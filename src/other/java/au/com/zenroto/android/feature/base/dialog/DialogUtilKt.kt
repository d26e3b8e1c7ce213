/*
 * Extensions on Dialog and AlertDialog that CustomDialogBuilder.applyStyling uses to size the
 * window and to color the buttons.
 */
@file:JvmName("DialogUtilKt")

package au.com.zenroto.android.feature.base.dialog

import callbacks.ButtonColorListener
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R

fun Dialog.adjustDialogWidth(
    context: Context
) {
    val maxTabletWidth =
        context.resources.getDimensionPixelSize(R.dimen.max_width_in_tablet)
    val padding = context.resources.getDimensionPixelSize(R.dimen.AP_2_unit)
    val displayWidth = Resources.getSystem().displayMetrics.widthPixels
    // Width comes from the system display metrics, not from the context. Example: with a 600 px
    // maximum and 16 px padding, a 1080 px display gives 600, while a 620 px display gives
    // MATCH_PARENT.
    val finalWidth = if (displayWidth > maxTabletWidth + padding * 2) {
        maxTabletWidth
    } else {
        ViewGroup.LayoutParams.MATCH_PARENT
    }
    // The height keeps the window's current value, or WRAP_CONTENT when there is none.
    window?.setLayout(finalWidth, window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun AlertDialog.applyButtonTextColor(whichButton: Int, @ColorRes colorRes: Int) {
    // The color is resolved here and passed, with the button constant, to a listener registered on
    // the dialog's decor view layout.
    val color = ContextCompat.getColor(context, colorRes)
    window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
        ButtonColorListener(
            this,
            whichButton,
            color
        )
    )
}
