/*
 * Describes a payment option for a bill: each object fixes its method code and icon and resolves
 * its label from string resources at display time.
 */
package au.com.zenroto.android.feature.paybill.model

import android.content.Context

sealed class PaymentMethod(
        val name: MethodName,
        val iconRes: Int
) {

    object NewCard : PaymentMethod(MethodName.NEW_CARD, R.drawable.ic_credit_card) {
        override fun getDisplayName(context: Context): String = context.getString(R.string.paybill_new_card)
    }

    /**
     * Shares NEW_CARD and the card icon with NewCard; only the label differs.
     */
    object NewDebitCard : PaymentMethod(MethodName.NEW_CARD, R.drawable.ic_credit_card) {
        override fun getDisplayName(context: Context): String = context.getString(R.string.paybill_new_debit_card)
    }

    object NewPaypal : PaymentMethod(MethodName.PAYPAL, R.drawable.ic_paypal) {
        override fun getDisplayName(context: Context): String = context.getString(R.string.paybill_paypal)
    }

    abstract fun getDisplayName(context: Context): String
}
