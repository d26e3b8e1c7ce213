/*
 * Wraps an AlertDialog.Builder: the setters pass text, views and click handlers to the wrapped
 * builder and record the colours for the positive and negative buttons. create and show then build
 * the dialog and apply styling: button colours, width and title text style. The colours are read
 * only at that point, so the last setter called before create or show decides them. Setters called
 * after a dialog is built do not affect that dialog.
 */
package au.com.zenroto.android.feature.base.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import dialog.DialogCancelListener

class CustomDialogBuilder(
    private val context: Context
) {
    /**
     * Shared with alertBuilder, so settings made directly on it are kept, but create and show
     * still apply this class's styling over them.
     */
    internal val builder = AlertDialog.Builder(context)

    /**
     * The wrapped platform builder, for what this class does not set itself.
     */
    val alertBuilder: AlertDialog.Builder
        get() = builder

    /**
     * The negative-button colour, the error colour unless a caller gives its own.
     */
    private var negativeThemeResId = R.color.zenroto_error
    /**
     * The positive-button colour; set by the colour parameter of setPositiveButton, and reset to
     * the brand colour by the listener overload.
     */
    private var themeResId = R.color.zenroto_primaryBrand

    /**
     * Each call adds layout listeners to this dialog's decor view, so the colours and title style
     * take effect once the dialog is laid out.
     */
    private fun applyDialogStyling(dialog: AlertDialog) {
        applyButtonColor(dialog, AlertDialog.BUTTON_POSITIVE, themeResId)
        // The neutral button always uses the error colour, whatever the positive colour is.
        applyButtonColor(dialog, AlertDialog.BUTTON_NEGATIVE, negativeThemeResId)
        applyButtonColor(dialog, AlertDialog.BUTTON_NEUTRAL, R.color.zenroto_error)
        adjustDialogWidth(dialog, dialog.context)
        adjustTextStyles(dialog)
    }

    /**
     * Styling is attached before the dialog is shown; the caller decides when to show it.
     */
    fun create(): AlertDialog {
        val dialog = builder.create()
        applyDialogStyling(dialog)
        return dialog
    }

    /**
     * A cancel listener is always installed, even when onCancel is null.
     */
    @JvmOverloads
    fun setCancelable(
        onCancel: ((di: DialogInterface?) -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        builder.setCancelable(cancelable)
        builder.setOnCancelListener(DialogCancelListener(onCancel))
    }

    fun setMessage(resourceId: Int) {
        setMessage(context.getString(resourceId))
    }

    /**
     * A blank message sets nothing. The message becomes the builder's single custom view, so a
     * later setCustomView replaces it, and it replaces an earlier one.
     */
    fun setMessage(message: String) {
        if (message.isNotBlank()) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_message, null)
            val textView = view.findViewById<TextView>(R.id.dialog_message)
            textView.text = message
            setCustomView(view)
        }
    }

    fun setNegativeButton(
        resourceId: Int,
        onClick: ((which: Int) -> Unit)?
    ) {
        setNegativeButton(context.getString(resourceId), onClick)
    }

    /**
     * Unlike the overload below, this one leaves negativeThemeResId unchanged, so an earlier
     * colour stays.
     */
    fun setNegativeButton(resourceId: Int, listener: DialogInterface.OnClickListener) {
        builder.setNegativeButton(context.getString(resourceId), listener)
    }

    fun setNegativeButton(
        text: String,
        onClick: ((which: Int) -> Unit)?,
        @ColorRes themeResId: Int = R.color.zenroto_error
    ) {
        builder.setNegativeButton(text, clickListener(onClick))
        // Omitting themeResId resets the colour to the error colour, even if an earlier call set
        // another.
        negativeThemeResId = themeResId
    }

    fun setPositiveButton(resourceId: Int, listener: DialogInterface.OnClickListener) {
        builder.setPositiveButton(context.getString(resourceId), listener)
        // Undoes any custom positive colour set by an earlier setPositiveButton call.
        themeResId = R.color.zenroto_primaryBrand
    }

    /**
     * The button index is passed through; a null onClick gives a listener that does nothing.
     */
    private fun clickListener(onClick: ((which: Int) -> Unit)?) =
        DialogInterface.OnClickListener { _, which -> onClick?.invoke(which) }

    @JvmOverloads
    fun setPositiveButton(
        resourceId: Int,
        @ColorRes themeResId: Int = R.color.zenroto_primaryBrand,
        onClick: ((which: Int) -> Unit)? = null
    ) {
        setPositiveButton(context.getString(resourceId), themeResId, onClick)
    }

    fun setPositiveButton(
        text: String,
        @ColorRes themeResId: Int = R.color.zenroto_primaryBrand,
        onClick: ((which: Int) -> Unit)? = null
    ) {
        builder.setPositiveButton(text, clickListener(onClick))
        this.themeResId = themeResId
    }

    fun setTitle(resourceId: Int) {
        setTitle(context.getString(resourceId))
    }

    /**
     * A blank title is skipped. The inflated layout's root must be a TextView, or the cast throws.
     */
    fun setTitle(title: String) {
        if (title.isNotBlank()) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_title, null)
            (view as TextView).text = title
            builder.setCustomTitle(view)
        }
    }

    fun setCustomView(view: View) {
        builder.setView(view)
    }

    /**
     * Styling is applied after show, so the listeners act on the next layout pass of the visible
     * dialog.
     */
    fun show(): AlertDialog {
        val dialog = builder.create()
        dialog.show()
        applyDialogStyling(dialog)
        return dialog
    }
}
