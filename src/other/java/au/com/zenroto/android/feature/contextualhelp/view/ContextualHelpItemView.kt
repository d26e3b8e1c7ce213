/*
 * Inflates one contextual help item layout into itself and exposes the binding so that callers can
 * fill the item's views. defStyleAttr defaults to 0, meaning no style attribute.
 */
package au.com.zenroto.android.feature.contextualhelp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import au.com.zenroto.android.feature.contextualhelp.databinding.ContentContextualHelpItemBinding

class ContextualHelpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ContentContextualHelpItemBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
