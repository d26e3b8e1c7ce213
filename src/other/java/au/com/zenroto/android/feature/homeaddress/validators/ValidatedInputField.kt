/*
 * Pairs an input layout and its text field with a validator, and validateAll checks each visible
 * pair, showing or clearing the layout error, then returns true only if every checked field
 * passes.
 */
package au.com.zenroto.android.feature.homeaddress.validators

import android.widget.EditText
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.base.inputfilter.InputValidator
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList

class ValidatedInputField(
    val inputLayout: TextInputLayout,
    val editText: EditText,
    val validator: InputValidator
): AnalyticsTrackable {

    override val analyticsTrackRes: Int
        get() = validator.analyticsTrackRes
}

fun ArrayList<ValidatedInputField>.validateAll(): Boolean {
    var valid = true
    forEach { inputField ->
        with (inputField) {
            // Hidden or childless layouts are skipped and count as valid, so an empty list returns
            // true.
            if (inputLayout.childCount != 0 && inputLayout.isShown) {
                val editableText = editText.text.toString().trim { it <= ' ' }
                val fieldValid = validator.isValid(editableText)

                // fieldValid is computed before this line, so later fields are still validated and
                // show their errors after an earlier failure.
                valid = valid && fieldValid

                if (!fieldValid) {
                    inputLayout.error = validator.errorMessage
                } else {
                    inputLayout.error = null
                }
            }
        }
    }
    return valid
}
