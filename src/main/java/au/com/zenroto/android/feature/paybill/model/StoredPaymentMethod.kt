/*
 * Models saved cards as a closed set of PaymentMethod subtypes. Each subtype fixes its scheme and
 * icon drawable, and all of them report MethodName.EXISTING_CARD. Each subtype builds its display
 * label by formatting its own string resource with surffix.
 */
package au.com.zenroto.android.feature.paybill.model

import android.content.Context

import androidx.annotation.DrawableRes


/**
 * The base accepts a nullable surffix, but all four subclasses require a non-null one, so
 * instances built through them always carry a value.
 */
sealed class StoredPaymentMethod(
    @DrawableRes iconRes: Int,
    val methodScheme: MethodScheme,
    val surffix: String?
) : PaymentMethod(MethodName.EXISTING_CARD, iconRes = iconRes) {

    class StoredVisa(surffix: String) : StoredPaymentMethod(R.drawable.ic_visa, MethodScheme.VISA, surffix) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_visa_txt, surffix)
        }
    }

    class StoredMasterCard(surffix: String) : StoredPaymentMethod(R.drawable.ic_mastercard, MethodScheme.MASTER_CARD, surffix) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_mastercard_txt, surffix)
        }
    }

    class StoredAmex(surffix: String) : StoredPaymentMethod(R.drawable.ic_amex, MethodScheme.AMEX, surffix) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_amex_txt, surffix)
        }
    }

    class StoredDiners(surffix: String) : StoredPaymentMethod(R.drawable.ic_diners_club, MethodScheme.DINERS, surffix) {
        override fun getDisplayName(context: Context): String {
            return context.getString(R.string.paybill_dinners_txt, surffix)
        }
    }
}
