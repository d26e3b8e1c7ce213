/*
 * Input filter that accepts an edit only if the resulting text parses as a number from 0.00 to
 * 9999.99, is at most seven characters long, and has at most two digits after the dot.
 */
package au.com.zenroto.android.feature.base.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter for Numeric and Range.
 */

class NumericRangeFilter : InputFilter {

    private val minValue: Double = "0.00".toDouble()
    private val maxValue: Double = "9999.99".toDouble()
    private val maxLength: Int = 7

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return try {
            // Builds the text as it would look after the edit by splicing the new characters into
            // the current ones; returning "" drops the edit, and null accepts it.
            val parsedInput = StringBuilder(dest)
                .replace(dstart, dend, source.toString())
            val input = parsedInput.toString()
            // Length of the dot plus the digits after it.
            val lenAfterDot = parsedInput.length - parsedInput.indexOf('.')

            // For "12.345", lenAfterDot is 4, which is outside 1..3, so the edit is rejected.
            // Without a dot, the contains check short-circuits the length test. Text that doesn't
            // parse throws and ends in the catch.
            if (input.length > maxLength || (input.contains(".") && (lenAfterDot !in 1..3)) ||
                !(minValue..maxValue).contains(input.toDouble())
            ) {
                ""
            } else
                null
        } catch (_: NumberFormatException) {
            ""
        }
    }
}
