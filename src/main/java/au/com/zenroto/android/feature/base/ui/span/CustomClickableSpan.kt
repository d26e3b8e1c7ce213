/*
 * Turns a View.OnClickListener into a ClickableSpan, so tapping the spanned text passes the tapped
 * view to that listener, and the link is drawn without the platform's underline.
 */
package au.com.zenroto.android.feature.base.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class CustomClickableSpan(
    private val listener: View.OnClickListener
) : ClickableSpan() {
    // -1 keeps the paint's current colour
    @ColorInt
    private val textColor: Int = -1

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and turns the underline on, so the underline can only be
        // cleared after this call.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        if (textColor != -1) {
            ds.color = textColor
        }
    }
}
