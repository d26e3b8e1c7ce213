/*
 * Extension helpers for parcel measurement display: presence checks across an article's details,
 * and text formatting of one measurement.
 */
package au.com.zenroto.android.feature.parcelmeasurements.view

import au.com.zenroto.android.feature.track.model.domain.Article
import au.com.zenroto.android.feature.track.model.domain.Measurement
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * BigDecimal.compareTo returns 1 only for strictly greater, so zero, negative or null values count
 * as absent.
 */
internal fun Article.hasAnyDimension(): Boolean =
    details.any { detail ->
        detail.measurements?.length?.value?.compareTo(BigDecimal.ZERO) == 1 ||
                detail.measurements?.height?.value?.compareTo(BigDecimal.ZERO) == 1 ||
                detail.measurements?.width?.value?.compareTo(BigDecimal.ZERO) == 1
    }

internal fun Article.hasWeight(): Boolean =
    details.any { detail ->
        detail.measurements?.weight?.value?.compareTo(BigDecimal.ZERO) == 1
    }

internal fun Measurement?.formatWholeMeasurement(includeUnit: Boolean = false): String =
    formatMeasurement(0, includeUnit)

/**
 * Rounds half-up before testing the sign. For 2.345 with 2 decimals and unit "KG", the result is
 * "2.35 kg". Without the unit it is "2.35 ", with a trailing space. A value of 0.004 at 2 decimals
 * rounds to 0.00 and gives "".
 */
internal fun Measurement?.formatMeasurement(decimals: Int, includeUnit: Boolean): String =
    this?.value?.setScale(decimals, RoundingMode.HALF_UP)?.let { measurementValue ->
        if (measurementValue > BigDecimal.ZERO) {
            val measurementString = measurementValue.toString()
            val measurementUnit = if (includeUnit) {
                unit?.lowercase(Locale.ENGLISH) ?: ""
            } else ""
            "$measurementString $measurementUnit"
        } else ""
    } ?: ""
