/*
 * Formats a measurement value for display and tests whether an article's details carry a positive
 * weight or dimension; null, zero and negative values all count as absent.
 */
package au.com.zenroto.android.feature.base.ui.view.parcelmeasurements

import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.Measurement
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

fun formatMeasurement(decimals: Int = 0, measurement: Measurement?, showUnit: Boolean = false): String {
    // Rounding half up happens before the sign check, so 0.4 at zero decimals becomes 0 and yields
    // "", while 2.45 at one decimal with unit KG gives 2.5kg.
    val value = measurement?.value?.setScale(decimals, RoundingMode.HALF_UP) ?: return ""
    return if (value > BigDecimal.ZERO) {
        value.toString() + (if (showUnit) measurement.unit?.lowercase(Locale.ENGLISH) else "").orEmpty()
    } else {
        ""
    }
}

fun Article.hasAnyDimension(): Boolean = details.any {
    it.measurements?.length?.value?.compareTo(BigDecimal.ZERO) == 1 ||
            it.measurements?.height?.value?.compareTo(BigDecimal.ZERO) == 1 ||
            it.measurements?.width?.value?.compareTo(BigDecimal.ZERO) == 1
}

fun Article.hasWeight(): Boolean = details.any {
    it.measurements?.weight?.value?.compareTo(BigDecimal.ZERO) == 1
}
