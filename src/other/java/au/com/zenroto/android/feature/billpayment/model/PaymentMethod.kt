/*
 * Defines the fixed set of new payment options a bill can offer. Each option carries a MethodName
 * code and an icon resource, and produces its display label from string resources through a
 * Context.
 */
package au.com.zenroto.android.feature.billpayment.model

import android.content.Context

import androidx.annotation.DrawableRes

import au.com.zenroto.android.R

/**
 * Subclasses are singleton objects, so instances can be compared by identity or matched
 * exhaustively in a when.
 */
sealed class PaymentMethod(val name: MethodName, @DrawableRes val iconRes: Int) {

    /**
     * This shares the NEW_CARD code and card icon with NewCard. The two differ only in their
     * display string.
     */
    object NewDebitCard: PaymentMethod(MethodName.NEW_CARD, R.drawable.ic_credit_card) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_new_debit_card)
        }
    }

    object NewCard: PaymentMethod(MethodName.NEW_CARD, R.drawable.ic_credit_card) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_new_card)
        }
    }

    object NewPaypal : PaymentMethod(MethodName.PAYPAL, R.drawable.ic_paypal) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_paypal)
        }
    }

    /**
     * A Context is needed to resolve the localized string resource.
     */
    abstract fun getDisplayName(context: Context): String

}
