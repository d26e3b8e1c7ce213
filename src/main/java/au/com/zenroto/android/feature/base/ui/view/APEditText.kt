/*
 * An EditText that calls an optional callback whenever Paste is chosen from its text context menu,
 * then lets the platform do the paste.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText

class APEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var pasteListener: (() -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            // The callback runs before super pastes, so at this point the field does not yet
            // contain the pasted text.
            pasteListener?.invoke()
        }
        return super.onTextContextMenuItem(id)
    }

    fun setOnPasteListener(listener: () -> Unit) {
        // Only one listener is held; setting another replaces it.
        pasteListener = listener
    }
}
