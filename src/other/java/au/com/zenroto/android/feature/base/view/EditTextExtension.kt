/*
 * Builds a watcher that strips every character other than ASCII letters, digits, hyphen, dot,
 * apostrophe and whitespace from the bound field as the text changes.
 */
package au.com.zenroto.android.feature.base.view

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText

fun getAlphanumericTextWatcher(editText: AppCompatEditText): TextWatcher = object : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        s?.let {
            val resultString = it.toString().replace("[^a-zA-Z0-9-.'\\s]".toRegex(), "")
            // For example, "ab#c" becomes "abc" (3 < 4), so the field is rewritten with the cursor
            // at the end. The rewrite re-enters this method, finds nothing to strip, and stops.
            if (resultString.length < it.length) {
                editText.text?.clear()
                editText.append(resultString)
                editText.setSelection(resultString.length)
            }
        } ?: Unit

    override fun afterTextChanged(s: Editable?) {
    }
}
