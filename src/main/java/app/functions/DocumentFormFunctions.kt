/*
 * One function object whose behaviour the kind fixes at construction. The casts are unchecked, so
 * the caller's T and R must fit that kind.
 */
package app.functions

import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.DriversLicenseCardNumberValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField

/**
 * Small functions of the identity document form, picked by kind: 2, 3 and 4 close the dialog they
 * are given, and 5 tells whether a validated field is the licence card number.
 */
class DocumentFormFunctions<T, R>(private val kind: Int) : (T) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R = when (kind) {
        // Kind 5 needs T to be ValidatedInputField and R to be Boolean.
        5 -> ((p1 as ValidatedInputField).validator is DriversLicenseCardNumberValidator) as R
        else -> {
            (p1 as AlertDialog).dismiss()
            // Every kind other than 5 dismisses, not just 2 to 4, and R must then be Unit.
            Unit as R
        }
    }
}
