/*
 * Holds whether the card number field and its tooltip are enabled.
 */
package au.com.zenroto.android.feature.ev.documentform

data class CardNumberFieldState(val isFieldEnabled: Boolean, val isTooltipEnabled: Boolean)
