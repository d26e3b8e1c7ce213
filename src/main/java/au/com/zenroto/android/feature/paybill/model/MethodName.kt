/*
 * Single-letter codes naming the kind of payment method offered.
 */
package au.com.zenroto.android.feature.paybill.model

enum class MethodName(val value: String) {
    EXISTING_CARD("E"),
    NEW_CARD("N"),
    PAYPAL("P")
}
