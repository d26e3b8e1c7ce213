/*
 * Applies one fixed Typeface to spanned text. It does this both when drawing and when measuring,
 * so the measured width matches the drawn glyphs. Bold or italic that the previous typeface had,
 * but the new one lacks, is simulated on the paint.
 */
package au.com.zenroto.android.feature.base.ui.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typeface: Typeface) :
    TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        private fun applyTypeface(textPaint: TextPaint, typeface: Typeface) {
            val oldStyle = textPaint.typeface?.style ?: 0
            // fake keeps the style bits the old typeface had that the new one lacks. For example,
            // an old BOLD_ITALIC (3) with a new ITALIC (2) gives 3 and not 2 = 1, so only fake
            // bold is switched on.
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                textPaint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                textPaint.textSkewX = -0.25f
            }
            textPaint.typeface = typeface
        }
    }
}
