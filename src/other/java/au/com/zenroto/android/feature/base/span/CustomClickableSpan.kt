/*
 * Wraps a View.OnClickListener as a ClickableSpan, so a tap on the spanned text passes the tapped
 * widget to that listener, and it draws the text without the default link underline.
 */
package au.com.zenroto.android.feature.base.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(private val clickListener: View.OnClickListener) : ClickableSpan() {

    private val color = -1

    override fun onClick(widget: View) {
        clickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        if (color != -1) {
            ds.color = color
        }
    }
}
