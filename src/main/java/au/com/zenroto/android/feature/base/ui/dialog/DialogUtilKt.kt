/*
 * Styles dialogs built by CustomDialogBuilder. The width is set at once. The button colour and
 * title style are applied by global layout listeners on the decor view, because both depend on
 * views that exist only after layout.
 */
@file:JvmName("DialogUtilKt")

package au.com.zenroto.android.feature.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import dialog.RippleColorLayoutListener

fun applyButtonColor(
    dialog: AlertDialog,
    buttonResId: Int,
    @ColorRes colorResId: Int,
) {
    val context = dialog.context
    // The colour is resolved now and handed to RippleColorLayoutListener, which runs on later
    // layout passes.
    val color = context.getColor(colorResId)
    dialog.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
        RippleColorLayoutListener(dialog, buttonResId, color)
    )
}

fun adjustDialogWidth(dialog: Dialog, context: Context) {
    var dialogWidth = context.resources.getDimensionPixelSize(R.dimen.alert_dialog_width)
    // This is the full display width, not the window's. For example, a 1000px dialog with 40px
    // padding on a 1080px screen gives 1080 <= 1080, so the dialog fills the width.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_horizontal_default)

    // If the screen is not wider than the dialog plus its horizontal margins, fill the screen width
    if (screenWidth <= dialogWidth + horizontalPadding * 2) {
        // Fallback width if dimension is too large
        dialogWidth = WindowManager.LayoutParams.MATCH_PARENT
    }

    // Set the width of the dialog
    dialog.window?.apply {
        // Only the width changes; the window's current height is kept.
        setLayout(dialogWidth, attributes.height)
    }
}

// Once laid out, picks the title style by its line count and sets the title's top padding
fun adjustTextStyles(dialog: AlertDialog) {
    dialog.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the style is chosen once, from the first
                // layout.
                dialog.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                dialog.findViewById<TextView>(R.id.alertTitle)?.let { titleView ->
                    val appearance = if (titleView.lineCount > 1) {
                        R.style.APTheme_DialogTitle_MultiLine
                    } else {
                        R.style.APTheme_DialogTitle_SingleLine
                    }
                    titleView.setTextAppearance(titleView.context, appearance)
                    // Adds top padding to the title container and clears its bottom padding, only
                    // when an alertTitle view exists.
                    dialog.findViewById<View>(androidx.appcompat.R.id.title_template)?.run {
                        val resources = context.resources
                        setPadding(
                            paddingLeft,
                            resources.getDimensionPixelSize(R.dimen.spacing_horizontal_default),
                            paddingRight,
                            0
                        )
                    }
                }
            }
        }
    )
}
