/*
 * Groups the field validators for an identity document form, with the outer class used only as a
 * namespace. Each nested class extends InputValidator and supplies three things: an error message
 * read from a string resource through the injected context, a predicate over the raw field text,
 * and analyticsTrackRes set to -1. Seven validators accept any non-empty value, so a single space
 * passes. The driver's licence card number validator alone uses a non-blank check, so
 * whitespace-only input fails there.
 */
package au.com.zenroto.android.feature.ev.ui.validators

import android.content.Context
import au.com.zenroto.android.feature.base.ui.inputfilter.InputValidator

class DocumentFormValidator {

    class GivennameValidator(context: Context) : InputValidator(context) {
        /**
         * The message is looked up from the context on every call, so it follows the current
         * locale's resources.
         */
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_givenname_error_message)
        /**
         * Only the empty string fails; for example " " is accepted because isNotEmpty counts
         * whitespace characters.
         */
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class SurnameValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_surname_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class LicenseValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_license_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class CountryValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_country_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class DobValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_dob_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class StateValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_state_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class PassportValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String = context.getString(R.string.ev_document_passport_error_message)
        override fun validate(value: String) = value.isNotEmpty()
        override val analyticsTrackRes: Int = -1
    }

    class DriversLicenseCardNumberValidator(context: Context) : InputValidator(context) {
        override fun getErrorMessage(): String =
            context.getString(R.string.ev_document_driverslicense_error_message)
        /**
         * isNotBlank rejects whitespace-only text, so "   " fails here even though the other
         * fields would accept it.
         */
        override fun validate(value: String) = value.isNotBlank()
        override val analyticsTrackRes: Int = -1
    }
}
