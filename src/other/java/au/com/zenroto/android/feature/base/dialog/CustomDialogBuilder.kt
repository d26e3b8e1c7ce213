/*
 * Wraps an AlertDialog.Builder so that dialogs get an inflated title view, an inflated message
 * layout and button labels taken from strings or resources, and then styles each dialog it builds.
 * Setters write straight into the shared builder. Only the positive button color is kept
 * separately, in positiveButtonColor, until show() or create() passes it to applyStyling. Styling
 * sets the button colors and the dialog width, then waits for the first layout pass to restyle the
 * title by its line count and adjust the content padding. Setter calls made after show() or
 * create() do not change a dialog that is already built.
 */
package au.com.zenroto.android.feature.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.R

class CustomDialogBuilder(
    private val context: Context
) {

    /**
     * Public so callers can set options this class lacks, such as the single-choice list in
     * showDarkModeOptionDialog; those options go into the same builder the styled dialog is
     * created from.
     */
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
    /**
     * Color resource for the positive button text, read only in applyStyling; it starts red and
     * each positive-button setter overwrites it, so the last setter called wins.
     */
    private var positiveButtonColor: Int = R.color.AP_Color_Red

    fun setTitle(title: String) {
        // A blank title sets nothing, so the dialog keeps any custom title set earlier, or has
        // none.
        if (title.isBlank()) return
        // Inflated with no parent, so the layout's root must itself be a TextView or the cast
        // throws.
        val titleView = LayoutInflater.from(context)
            .inflate(R.layout.view_base_dialog_title, null) as TextView
        titleView.text = title
        builder.setCustomTitle(titleView)
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        val title = context.getString(titleRes)
        setTitle(title)
    }

    fun setMessage(message: String) {
        if (message.isBlank()) return

        val layout = LayoutInflater.from(context)
            .inflate(R.layout.view_base_dialog_message, null)

        layout.findViewById<TextView>(R.id.dialogMessage).text = message

        // The message is set as the dialog's custom view, so a second call replaces the first
        // instead of adding to it; blank text is skipped above.
        builder.setView(layout)
    }

    fun setMessageRes(@StringRes messageRes: Int) {
        val message = context.getString(messageRes)
        setMessage(message)
    }

    fun setCancelable(
        cancelable: Boolean = true,
        onCancel: ((dialog: DialogInterface) -> Unit)? = null
    ) {
        // The cancel listener is always installed; with no onCancel it does nothing.
        builder
            .setCancelable(cancelable)
            .setOnCancelListener { onCancel?.invoke(it) }
    }

    fun setPositiveButton(text: String, onPositive: ((dialog: DialogInterface) -> Unit)?) {
        builder.setPositiveButton(text) { dialog, _ ->
            onPositive?.invoke(dialog)
        }
        // Resets the color to red so that a color chosen by an earlier positiveButtonResColored
        // call does not carry over to this button.
        positiveButtonColor = R.color.AP_Color_Red
    }

    fun positiveButtonRes(
        @StringRes buttonRes: Int,
        onPositive: ((dialog: DialogInterface) -> Unit)? = null,
        @ColorRes buttonColor: Int = R.color.AP_Color_Red
    ) {
        // Example: positiveButtonRes(R.string.ok) gives an OK button in red with no callback.
        positiveButtonResColored(buttonRes, buttonColor, onPositive)
    }

    fun positiveButtonResColored(
        buttonRes: Int,
        buttonColor: Int,
        onPositive: ((dialog: DialogInterface) -> Unit)?
    ) {
        val text = context.getString(buttonRes)
        builder.setPositiveButton(text) { dialog, _ -> onPositive?.invoke(dialog) }
        positiveButtonColor = buttonColor
    }

    fun setNegativeButton(text: String, onNegative: ((dialog: DialogInterface) -> Unit)?) {
        builder.setNegativeButton(text) { dialog, _ -> onNegative?.invoke(dialog) }
    }

    fun setNegativeButtonRes(
        @StringRes buttonRes: Int,
        onNegative: ((dialog: DialogInterface) -> Unit)?
    ) {
        val text = context.getString(buttonRes)
        setNegativeButton(text, onNegative)
    }

    fun show(): AlertDialog {
        val dialog = builder.create()
        // The dialog is shown before it is styled; the button colors and the title style are
        // applied by layout listeners, which fire only once the dialog is laid out.
        dialog.show()
        applyStyling(dialog)
        return dialog
    }

    fun create(): AlertDialog {
        // Styled without being shown; the layout-driven parts take effect when the caller later
        // shows the dialog.
        val dialog = builder.create()
        applyStyling(dialog)
        return dialog
    }

    private fun applyStyling(dialog: AlertDialog) {
        dialog.applyButtonTextColor(android.content.DialogInterface.BUTTON_POSITIVE, positiveButtonColor)
        dialog.applyButtonTextColor(android.content.DialogInterface.BUTTON_NEGATIVE, R.color.AP_Color_textColorLabel)
        dialog.applyButtonTextColor(android.content.DialogInterface.BUTTON_NEUTRAL, R.color.AP_Color_textColorLabel)
        
        dialog.adjustDialogWidth(dialog.context)

        dialog.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call so the restyling runs once; the text appearance and
                // padding changes below cause new layout passes that would otherwise run it again.
                dialog.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                
                val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
                dialogTitle?.apply {
                    val style = when {
                        // Example: a title that wraps onto two lines gets Subheading2, and a
                        // one-line title gets Subheading.
                        lineCount > 1 -> R.style.AP_TextAppearance_Subheading2
                        else -> R.style.AP_TextAppearance_Subheading
                    }
                    setTextAppearance(context, style)
                    
                    val dialogContent = dialog.findViewById<View>(R.id.dialogContent)
                    // Runs only when the title view is found: the top padding becomes AP_2_unit
                    // and the bottom padding zero, while left and right stay unchanged.
                    dialogContent?.setPadding(
                        dialogContent.paddingLeft,
                        dialogContent.context.resources.getDimensionPixelSize(R.dimen.AP_2_unit),
                        dialogContent.paddingRight,
                        0
                    )
                }
            }
        })
    }
}
