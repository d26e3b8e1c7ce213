/*
 * Validates address-form text fields, each as an InputValidator subclass that exposes an error
 * string and an analytics resource. Nickname, contact name, suburb and address lines allow at most
 * 40 characters, and postcodes need exactly four digits. The address-line validators also reject
 * PO box, locked bag and private bag addresses through a shared case-insensitive regex helper, and
 * they choose their error text inside isValid, so errorMessage is meaningful only after a failed
 * call.
 */
package au.com.zenroto.android.feature.homeaddress.validators

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.inputfilter.InputValidator

class AddressValidator{
    /**
     * Validate the address line 1/2 fields
     */
    open class AddressLineValidator(context: Context, protected val required: Boolean, private val checkPoBox: Boolean) : InputValidator(context) {

        /**
         * Subclasses can set this so each failure picks its own message; it starts empty and is
         * written only when a check fails.
         */
        override var errorMessage: String = ""
            protected set

        override fun isValid(value: String): Boolean {
            val length = value.length
            // Required lines need 1 to 40 characters, while optional ones also accept empty input,
            // so a 41-character line always fails and an empty one fails only when required.
            var valid = if (required) length > 0 && length <= 40 else length == 0 || length > 0 && length <= 40
            if (!valid) {
                errorMessage = context.getString(R.string.address_error)
            } else if (checkPoBox) {
                valid = valid && !isPoBoxOrBag(value)
                if (!valid) {
                    errorMessage = context.getString(R.string.address_po_box_private_bag_error)
                }
            }
            return valid
        }

        override val analyticsTrackRes: Int = R.string.analytics_address_invalid_address_line

        companion object {

            /**
             * For example, "P.O. Box 12", "post office box 3", "Post Bin", "Locked Bag 7" and
             * "Private Bag 4" all match, in any letter case.
             */
            internal fun isPoBoxOrBag(address: String): Boolean {
                return address.matches("(?i)(.*(P(OST)?\\.?\\s*((O(FF(ICE)?)?)?\\.?\\s*(B(IN|OX|\\.)))+)).*".toRegex())
                        || address.matches("(?i).*L[\\.\\s]*o[\\.\\s]*c[\\.\\s]*k[\\.\\s]*e[\\.\\s]*d[\\.\\s]*B[\\.\\s]*a[\\.\\s]*g.*".toRegex())
                        || address.matches("(?i).*P[\\.\\s]*r[\\.\\s]*i[\\.\\s]*v[\\.\\s]*a[\\.\\s]*t[\\.\\s]*e[\\.\\s]*B[\\.\\s]*a[\\.\\s]*g.*".toRegex())
            }
        }
    }

    /**
     * This always treats the line as required and has no 40-character limit, and PO box rejection
     * here depends on allowPoBox rather than the checkPoBox argument.
     */
    class AutoCompleteAddressLineValidator(context: Context, checkPoBox: Boolean) : AddressLineValidator(context, true, checkPoBox) {

        /**
         * Defaults to false, so a PO box or bag address fails until a caller sets this to true.
         */
        var allowPoBox: Boolean = false

        override fun isValid(value: String): Boolean {
            val length = value.length
            var valid = true

            if (length == 0) {
                errorMessage = context.getString(R.string.address_autocomplete_error)
                valid = false
            } else if (isPoBoxOrBag(value) && !allowPoBox) {
                errorMessage = context.getString(R.string.address_po_box_private_bag_error)
                valid = false
            }

            return valid
        }

        override val analyticsTrackRes: Int = R.string.analytics_pl_onboarding_invalid_address

    }

    /**
     * Validate the nickname field
     */
    class NicknameValidator(context: Context) : InputValidator(context) {
        /**
         * This is a getter, so it reads the string resource on each access and does not depend on
         * the input.
         */
        override val errorMessage: String
            get() = context.getString(R.string.address_nickname_error)

        override fun isValid(value: String): Boolean {
            val length = value.length
            return length > 0 && length <= 40
        }

        override val analyticsTrackRes: Int = R.string.analytics_invalid_nickname

    }

    /**
     * Validate the contact name field
     */
    class ContactnameValidator(context: Context) : InputValidator(context) {
        override val errorMessage: String
            get() = context.getString(R.string.address_addressee_error)

        override fun isValid(value: String): Boolean {
            val length = value.length
            return length > 0 && length <= 40
        }

        override val analyticsTrackRes: Int = R.string.analytics_address_invalid_contact_name
    }

    /**
     * Validate the city field
     */
    class SuburbValidator(context: Context) : InputValidator(context) {
        override val errorMessage: String
            get() = context.getString(R.string.address_city_error)

        override fun isValid(value: String): Boolean {
            val length = value.length
            return length > 0 && length <= 40
        }

        override val analyticsTrackRes: Int = R.string.analytics_address_invalid_suburb

    }

	/**
	 * Validate the postcode field
	 */
	class PostcodeValidator(context: Context) : InputValidator(context) {

		override val errorMessage: String
			get() = context.getString(R.string.address_postcode_error)

		/**
		 * "3000" passes, but "300", "30000" and "3000a" fail the four-digit pattern.
		 */
		override fun isValid(value: String): Boolean {
			val length = value.length
			return length > 0 && value.matches("^\\d{4}$".toRegex())
		}

        override val analyticsTrackRes: Int = R.string.analytics_address_invalid_postcode

    }
}
