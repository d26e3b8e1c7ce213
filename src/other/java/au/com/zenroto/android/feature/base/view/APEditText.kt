/*
 * An EditText that calls an optional callback when paste is chosen from the text context menu. The
 * callback runs before the normal handling, so it fires ahead of the pasted text being inserted.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import au.com.zenroto.android.R

class APEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Only one listener is held. Setting a new one replaces the old one.
     */
    private var pasteListener: (() -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste -> {
                pasteListener?.invoke()
            }
        }
        // Every menu item, paste included, still goes to the default handling, and its result is
        // returned unchanged.
        return super.onTextContextMenuItem(id)
    }

    fun setOnPasteListener(listener: () -> Unit) {
        pasteListener = listener
    }
}
