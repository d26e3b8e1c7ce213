/*
 * Pairs a text field's layout, its edit box and the validator that checks it, and forwards the
 * analytics resource to that validator. validateAll walks a list of these pairs and validates the
 * trimmed text of each field on screen. It then sets or clears the error shown on that field's
 * layout.
 */
package au.com.zenroto.android.feature.homeaddress.ui.validators

import android.widget.EditText
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.base.ui.inputfilter.InputValidator
import com.google.android.material.textfield.TextInputLayout

class ValidatedInputField(val inputLayout: TextInputLayout,
                          val editText: EditText,
                          val validator: InputValidator) : AnalyticsTrackable {
    override val analyticsTrackRes: Int
        get() = validator.analyticsTrackRes
}

/**
 * Validates every visible field, showing or clearing its error; true only if all of them pass.
 */
fun validateAll(validatedFields: List<ValidatedInputField>): Boolean {
    var allValid = true
    validatedFields.forEach {
        // Fields that are hidden or whose layout has no children are skipped and keep any error
        // they already show.
        if (it.inputLayout.childCount != 0 && it.inputLayout.isShown) {
            // Trims spaces and control characters, meaning anything at or below ' ', from both
            // ends.
            val text = it.editText.text.toString().trim { c -> c <= ' ' }
            val isValid = it.validator.validate(text)
            // validate runs before the &&, so an earlier failure does not stop later fields from
            // being checked and marked.
            allValid = allValid && isValid
            if (!isValid) {
                it.inputLayout.error = it.validator.getErrorMessage()
            } else {
                it.inputLayout.error = null
            }
        }
    }
    return allValid
}
