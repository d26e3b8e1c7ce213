/*
 * Copies text to the system clipboard, with an overload that also shows a short toast on success;
 * both overloads return whether the copy was made.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object CopyUtil {
    fun copyTextToClipboard(
        context: Context?,
        toastText: String,
        copyText: String?
    ): Boolean {
        // The toast appears only when the two-argument overload succeeds, so blank text or a
        // missing clipboard shows nothing.
        return if (copyTextToClipboard(context, copyText)) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            true
        } else false
    }

    fun copyTextToClipboard(context: Context?, copyText: String?): Boolean {
        // Null, empty or whitespace-only text is rejected before the clipboard is touched.
        if (copyText.isNullOrBlank()) {
            return false
        }

        // A null context, or a service that is not a ClipboardManager, gives false.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("label", copyText))
        return true
    }
}
