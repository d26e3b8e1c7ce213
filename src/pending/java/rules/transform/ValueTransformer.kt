/*
 * Converts a rule value to the type selected by the constructor, leaving unconvertible values as
 * they are.
 */
package rules.transform

import com.adobe.marketing.mobile.internal.util.UrlEncoder
import com.adobe.marketing.mobile.rulesengine.TransformerBlock

// Selects the conversion: 0 to int, 1 to string, 2 to double, 3 to boolean, otherwise URL-encode strings
class ValueTransformer(val type: Int) : TransformerBlock {
    override fun a(value: Any?): Any? = when (type) {
        // The string "12.7" fails toIntOrNull and is returned as a string, while the number 12.7
        // is truncated to 12.
        0 -> when (value) { // true->1 / false->0, else pass-through
                is String -> value.toIntOrNull() ?: value
                is Number -> value.toInt()
                is Boolean -> if (value) 1 else 0
                else -> value
            }
        // Null stays null.
        1 -> value?.toString()
        2 -> when (value) {
                is String -> value.toDoubleOrNull() ?: value
                is Number -> value.toDouble()
                is Boolean -> if (value) 1.0 else 0.0
                else -> value
            }
        // Booleans pass through unchanged. A number is true only when it equals exactly 1, so 1.5
        // gives false. A string is true only for "true", in any letter case.
        3 -> when (value) {
                is String -> value.toBoolean()
                is Number -> value.toLong() == 1L && value.toDouble() == 1.0
                else -> value
            }
        else -> if (value is String) UrlEncoder.a(value) else value
    }
}
