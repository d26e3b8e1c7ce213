/*
 * Turns an optional no-argument callback into one-argument listeners for dialogs, image load
 * errors, taps and keyboard actions. The argument is only cast to the expected type and is
 * otherwise ignored.
 */
package app.error

import android.content.DialogInterface
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import coil.compose.AsyncImagePainter

class CallbackAdapter(
    val callback: (() -> Unit)?,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (type) {
            // The cast runs before the handler, so an argument of the wrong type throws
            // ClassCastException even though its value is unused.
            0 -> onDialogEvent(o as DialogInterface)
            1 -> onImageError(o as AsyncImagePainter.State.Error)
            2 -> onTap(o as Offset)
            // Type 3 and every unlisted type both go to the keyboard action.
            3 -> onKeyboardAction(o as KeyboardActionScope)
            else -> onKeyboardAction(o as KeyboardActionScope)
        }
    }

    // The callback is optional for dialog events
    private fun onDialogEvent(dialog: DialogInterface) {
        callback?.invoke()
    }

    private fun onImageError(error: AsyncImagePainter.State.Error) {
        // Outside the dialog branch, a null callback throws NullPointerException here.
        callback!!.invoke()
    }

    private fun onTap(offset: Offset) {
        callback!!.invoke()
    }

    private fun onKeyboardAction(scope: KeyboardActionScope) {
        callback!!.invoke()
    }
}
