/*
 * Applies one fixed Typeface to spanned text. The same helper runs when text is measured and when
 * it is drawn, so widths match what is rendered. Any bold or italic that the previous paint
 * typeface had but the new one lacks is faked on the paint.
 */
package au.com.zenroto.android.feature.base.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Internal class used to modify text appearance to font family and style.
 */
class CustomTypefaceSpan(
    /**
     * The typeface applied to the text.
     */
    val typeface: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        CustomTypefaceSpan.applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {

        private fun applyTypeface(paint: Paint, tf: Typeface) {
            val old = paint.getTypeface()
            val oldStyle = if (old == null) 0 else old.getStyle()
            // This keeps the style bits the old typeface had and the new one lacks. For example,
            // old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so only fake bold is
            // switched on.
            val fake = oldStyle and tf.getStyle().inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true)
            }

            if ((fake and Typeface.ITALIC) != 0) {
                // A negative skew slants glyphs to the right, which stands in for an italic face
                // the new typeface does not supply.
                paint.setTextSkewX(-0.25f)
            }
            paint.setTypeface(tf)
        }
    }

}
