/*
 * Single-letter codes for each payment method kind, exposed through value.
 */
package au.com.zenroto.android.feature.billpayment.model

enum class MethodName(val value: String) {
    EXISTING_CARD("E"),
    NEW_CARD("N"),
    PAYPAL("P")
}
