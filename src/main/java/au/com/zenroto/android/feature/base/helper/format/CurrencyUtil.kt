/*
 * Converts between whole cents and plain dollar strings using a per-thread US currency
 * NumberFormat. Formatting scales the cents, shifts the point two places left, formats, and then
 * strips "$" and ",". Parsing tries the currency format first, then falls back to plain BigDecimal
 * parsing, and returns -1 when both fail.
 */
package au.com.zenroto.android.feature.base.helper.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

object CurrencyUtil {
    /**
     * NumberFormat is not thread-safe, so each thread lazily gets its own instance.
     */
    private val FORMAT_CURRENCY: ThreadLocal<NumberFormat> =
        object : ThreadLocal<NumberFormat>() {
            override fun initialValue(): NumberFormat {
                return NumberFormat.getCurrencyInstance(Locale.US)
            }
        }

    private fun moveDecimalPointRight(amount: BigDecimal, scale: Int): Int {
        return amount.movePointRight(scale).toInt()
    }

    private fun setScaleForBigDecimal(amount: BigDecimal, scale: Int): BigDecimal {
        return amount.setScale(scale, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * For example, 123456 becomes 1234.56, formats as "$1,234.56" and is returned as "1234.56".
     */
    fun formatCentsToAmount(amountValue: Int): String {
        val amount: BigDecimal =
            setScaleForBigDecimal(BigDecimal(amountValue), 2).movePointLeft(2)
        var amountFormatted: String? = FORMAT_CURRENCY.get()?.format(amount.toDouble())
        if (amountFormatted == null) {
            amountFormatted = ""
        }
        return amountFormatted.replace("$", "").replace(",", "")
    }

    /**
     * "$12.345" parses to 12.345, rounds half up to 12.35 and returns 1235. "12.5" lacks the "$"
     * prefix, so the currency parse throws and the fallback returns 1250.
     */
    fun parseAmountToCents(currencyAmount: String): Int {
        try {
            var amount: Number? = FORMAT_CURRENCY.get()?.parse(currencyAmount)
            if (amount == null) {
                amount = 0
            }
            return moveDecimalPointRight(
                setScaleForBigDecimal(BigDecimal(amount?.toDouble() as Double), 2),
                2
            )
        } catch (e: ParseException) {
            try {
                return moveDecimalPointRight(
                    setScaleForBigDecimal(
                        BigDecimal(currencyAmount),
                        2
                    ),
                    2
                )
            } catch (e: NumberFormatException) {
                return -1
            }
        }
    }
}
