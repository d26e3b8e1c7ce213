/*
 * Matches a free-form scheme string to a scheme by checking whether it starts with that scheme's
 * letter, ignoring case, and falls back to UNKNOWN when nothing matches.
 */
package au.com.zenroto.android.feature.billpayment.model

import java.util.Locale

enum class MethodScheme(val value: String) {

    VISA("V"),
    MASTER_CARD("M"),
    AMEX("A"),
    DINERS("D"),
    PAYPAL("P"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Schemes are tried in the order written, and the first match wins. Example: "Mastercard"
         * becomes "MASTERCARD", which fails the V test and passes the M test, giving MASTER_CARD.
         */
        fun from(scheme: String?) = if (VISA.supportedby(scheme)) VISA else
            if (MASTER_CARD.supportedby(scheme)) MASTER_CARD else
                if (AMEX.supportedby(scheme)) AMEX else
                    if (DINERS.supportedby(scheme)) DINERS else
                        if (PAYPAL.supportedby(scheme)) PAYPAL else
                            UNKNOWN
    }

    /**
     * A null scheme gives false. Uppercasing with Locale.ENGLISH keeps the comparison the same
     * whatever the device's default locale is.
     */
    fun supportedby(scheme: String?) = scheme?.toUpperCase(Locale.ENGLISH)?.startsWith(value) ?: false

}
