/*
 * Builds a TextWatcher that, when a field's new text holds disallowed characters, replaces its
 * content with the filtered text and puts the cursor at the end.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

// Strips every character other than letters, digits, '-', '.', apostrophes and whitespace.
fun getAlphanumericTextWatcher(editText: AppCompatEditText): TextWatcher = object : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    s ?: return
    val str = s.toString()
    val filteredStr = str.replace(Regex("[^a-zA-Z0-9-.'\\s]"), "")
    // Equal lengths mean nothing was stripped, so the rewrite's own change events end here.
    if (filteredStr.length < s.length) {
      with(editText) {
        text?.clear()
        append(filteredStr)
        setSelection(filteredStr.length)
      }
    }
  }

  override fun afterTextChanged(s: Editable?) {}
}
