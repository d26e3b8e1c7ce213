/*
 * Input filter that copies each inserted character except surrogate code units and characters in
 * the other-symbol category, and returns the kept characters as the replacement. Surrogate-pair
 * characters and symbols such as many pictographs are removed.
 */
package au.com.zenroto.android.feature.base.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter for Password
 */
class PasswordInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sbText = StringBuilder("")

        for (i in start until end) {
            val lastInputChar = source[i]
            val type = Character.getType(lastInputChar)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                sbText.append(source[i])
            }
        }
        return sbText.toString()
    }
}
