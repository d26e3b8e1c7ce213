/*
 * Holds whether the card number field and its tooltip are enabled.
 */
package au.com.zenroto.android.feature.ev.ui

data class CardNumberFieldState(
    val isFieldEnabled: Boolean,
    val isTooltipEnabled: Boolean
)
