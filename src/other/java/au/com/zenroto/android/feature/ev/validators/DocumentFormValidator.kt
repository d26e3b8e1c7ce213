/*
 * Groups eight input validators for identity-document form fields. Each is an InputValidator over
 * String. Each resolves its error text once, at construction, from a string resource using the
 * Context it is given, and each reports -1 as its analytics track resource. Validation is a pure
 * check on the current text. Seven classes require only that the text is non-empty, while the
 * card-number validator also rejects text made only of whitespace.
 */
package au.com.zenroto.android.feature.ev.validators

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.inputfilter.InputValidator

object DocumentFormValidator {

    /**
     * Accepts any non-empty country text without trimming it, so a single space passes.
     */
    class CountryValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        /**
         * The message is read in init, so it is fixed before any isValid call; as a stored val, it
         * does not follow later locale changes.
         */
        init {
            errorMessage = context.getString(R.string.empty_country)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }

    /**
     * Checks only that some text is present, so any date format, including text that cannot be
     * parsed, is accepted.
     */
    class DobValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_dob)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean {
            return value.isNotEmpty()
        }

    }

    class DriversLicenseCardNumberValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_license_card_number)
        }

        override val analyticsTrackRes: Int = -1

        /**
         * Unlike its siblings, this uses isNotBlank: "   " fails here but would pass the country
         * or surname check, while " 12 " passes both.
         */
        override fun isValid(value: String): Boolean {
            return value.isNotBlank()
        }

    }

    class GivennameValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_givenname)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }

    class LicenseValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_license)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }

    class PassportValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_passport)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }

    class StateValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_state)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }

    class SurnameValidator (context: Context) : InputValidator<String>(context) {

        override val errorMessage: String

        init {
            errorMessage = context.getString(R.string.empty_surname)
        }

        override val analyticsTrackRes: Int = -1

        override fun isValid(value: String): Boolean
            = value.isNotEmpty()

    }
}
