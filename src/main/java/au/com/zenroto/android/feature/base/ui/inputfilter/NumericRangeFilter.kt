package au.com.zenroto.android.feature.base.ui.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Defines the minimum and maximum numeric range for an [EditText] control
 *
 * Currently allows for 7 characters:
 * - 4 in the non-fractional part
 * - 1 for decimal point
 * - 2 in the fractional part
 *
 * Limits input to >= 0 and <= 9999.99
 */
class NumericRangeFilter : InputFilter {
    private val minValue = "0.00".toDouble()
    private val maxValue = "9999.99".toDouble()
    private val maxLength = 7

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // Builds the text as it would read after the edit, so the whole value is checked
            // rather than only the typed characters.
            val newStr = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)
            val len = newStr.length
            val dot = newStr.indexOf('.')
            // Counts the dot itself: "12.34" gives 5 - 2 = 3, so below 4 allows at most two
            // fractional digits.
            val lenBehindDot = len - dot
            if ((dot == -1 || (1 <= lenBehindDot && lenBehindDot < 4)) && newStr.toDouble() in minValue..maxValue && newStr.length <= maxLength) {
                return null // accept the edit
            }
        } catch (nfe: NumberFormatException) {
            // not a number, rejected below
        }

        // An empty replacement discards the typed characters, while null keeps them.
        return ""
    }
}
