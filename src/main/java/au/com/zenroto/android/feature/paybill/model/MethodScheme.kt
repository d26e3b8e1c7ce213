/*
 * Recognises card schemes and PayPal from short letter codes in a string.
 */
package au.com.zenroto.android.feature.paybill.model

import java.util.Locale

enum class MethodScheme(val value: String) {
    VISA("V"),
    MASTER_CARD("M"),
    AMEX("A"),
    DINERS("D"),
    PAYPAL("P"),
    UNKNOWN("unknown");

    /**
     * Case-insensitive substring test; null gives false, so "vp" supports both VISA and PAYPAL.
     */
    fun supportedby(scheme: String?) = scheme?.uppercase(Locale.ENGLISH)
            ?.contains(value) ?: false


    companion object {
        fun from(scheme: String?): MethodScheme {
            // First match in this order wins, e.g. "MV" resolves to VISA.
            return when {
                VISA.supportedby(scheme) -> VISA
                MASTER_CARD.supportedby(scheme) -> MASTER_CARD
                AMEX.supportedby(scheme) -> AMEX
                DINERS.supportedby(scheme) -> DINERS
                PAYPAL.supportedby(scheme) -> PAYPAL
                else -> UNKNOWN
            }
        }
    }
}
