/*
 * Holds the validators for an address form, each checking one field value and supplying the
 * message to show when the value fails. AddressLineValidator and its autocomplete subclass record
 * their message in errorMessage during validate, so getErrorMessage is only meaningful after
 * validate has returned false. The other validators return a fixed string. Both line validators
 * use isPoBoxAddress to detect PO box and mail-bag addresses.
 */
package au.com.zenroto.android.feature.homeaddress.ui.validators

import android.content.Context
import au.com.zenroto.android.feature.base.ui.inputfilter.InputValidator
import java.util.regex.Pattern

object AddressValidator {

    /**
     * Checks an address line in two steps: length first, then PO box wording when rejectPoBox is
     * set. When required is false, an empty value passes.
     */
    open class AddressLineValidator(context: Context, val required: Boolean, val rejectPoBox: Boolean) : InputValidator(context) {
        @JvmField
        var errorMessage = ""

        companion object {
            @JvmStatic
            fun isPoBoxAddress(address: String): Boolean {
                // Case-insensitive and matches anywhere in the string: P, an optional OST, an
                // optional O, OFF or OFFICE, then B followed by IN, OX or a dot, with optional
                // dots and spaces between the parts. For example, "Unit 2, P.O. Box 45" and "Post
                // Office Box 9" both match.
                val poBoxRegex = Regex("(?i)(.*(P(OST)?\\.?\\s*((O(FF(ICE)?)?)?\\.?\\s*(B(IN|OX|\\.)))+)).*")
                // Allows dots or whitespace between each letter, so "L.O.C.K.E.D. Bag 7" and
                // "Locked Bag 7" both match. The private bag pattern works the same way.
                val lockedBagRegex = Regex("(?i).*L[\\.\\s]*o[\\.\\s]*c[\\.\\s]*k[\\.\\s]*e[\\.\\s]*d[\\.\\s]*B[\\.\\s]*a[\\.\\s]*g.*")
                val privateBagRegex = Regex("(?i).*P[\\.\\s]*r[\\.\\s]*i[\\.\\s]*v[\\.\\s]*a[\\.\\s]*t[\\.\\s]*e[\\.\\s]*B[\\.\\s]*a[\\.\\s]*g.*")
                return address.matches(poBoxRegex) || address.matches(lockedBagRegex) || address.matches(privateBagRegex)
            }
        }

        override val analyticsTrackRes: Int
            get() = R.string.track_action_addr

        final override fun getErrorMessage(): String = errorMessage

        override fun validate(value: String): Boolean {
            // The limit is 40 characters in both cases. A 41-character line fails, and an empty
            // line fails only when required is true.
            var isValid = if (required) {
                value.isNotEmpty() && value.length <= 40
            } else {
                value.isEmpty() || (value.isNotEmpty() && value.length <= 40)
            }

            if (!isValid) {
                errorMessage = context.getString(R.string.address_validation_address_length)
                // Returns before the PO box check, so an overlong PO box line reports the length
                // message.
                return false
            }

            if (rejectPoBox) {
                isValid = isValid && !isPoBoxAddress(value)
                if (!isValid) {
                    errorMessage = context.getString(R.string.address_validation_address_po_box)
                }
            }
            return isValid
        }
    }

    class AutoCompleteAddressLineValidator(context: Context, rejectPoBox: Boolean) : AddressLineValidator(context, true, rejectPoBox) {

        var allowPoBox = false
        override val analyticsTrackRes: Int
            get() = R.string.track_address_searchlines

        /**
         * Unlike the parent, this applies no 40-character limit. PO box rejection follows
         * allowPoBox, which is false unless set, rather than the rejectPoBox constructor flag.
         */
        override fun validate(value: String): Boolean {
            return when {
                value.isEmpty() -> {
                    errorMessage = context.getString(R.string.address_search_validation_address_required)
                    false
                }
                isPoBoxAddress(value) && !allowPoBox -> {
                    errorMessage = context.getString(R.string.address_validation_address_po_box)
                    false
                }
                else -> true
            }
        }
    }

    class ContactnameValidator(context: Context) : InputValidator(context) {

        override val analyticsTrackRes: Int
            get() = R.string.track_action_addr_contact

        /**
         * Accepts 1 to 40 characters, the same rule that NicknameValidator and SuburbValidator
         * use.
         */
        override fun validate(value: String) = value.isNotEmpty() && value.length <= 40

        override fun getErrorMessage(): String = context.getString(R.string.address_validation_contact_name)
    }

    class NicknameValidator(context: Context) : InputValidator(context) {

        override val analyticsTrackRes: Int
            get() = R.string.track_action_addr_nickname

        override fun validate(value: String) = value.isNotEmpty() && value.length <= 40

        override fun getErrorMessage(): String = context.getString(R.string.address_validation_nickname)
    }

    class PostcodeValidator(context: Context) : InputValidator(context) {

        override val analyticsTrackRes: Int
            get() = R.string.track_action_addr_postcode

        override fun getErrorMessage(): String = context.getString(R.string.address_validation_address_postcode)

        override fun validate(value: String): Boolean {
            return when {
                value.isEmpty() -> false
                // Requires exactly four ASCII digits: "3000" passes, while "300", "30000" and
                // "30a0" fail.
                !Pattern.matches("^\\d{4}$", value) -> false
                else -> true
            }
        }
    }

    class SuburbValidator(context: Context) : InputValidator(context) {

        override val analyticsTrackRes: Int
            get() = R.string.track_action_addr_suburb

        override fun validate(value: String): Boolean = value.isNotEmpty() && value.length <= 40

        override fun getErrorMessage(): String = context.getString(R.string.address_validation_address_suburb)    
    }
}
