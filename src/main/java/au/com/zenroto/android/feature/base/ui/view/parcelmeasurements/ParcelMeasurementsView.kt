/*
 * Fills a linear layout with one text row for each of up to ten articles, built from the first
 * detail's dimensions and weight, and picks a hint string for a consignment. An article with
 * nothing to show gets a not-available row only when some article in the consignment has values. A
 * single placeholder is added if no row was produced.
 */
package au.com.zenroto.android.feature.base.ui.view.parcelmeasurements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.track.model.Consignment

fun LinearLayout.populateMeasurements(consignment: Consignment) {
    removeAllViews()

    consignment.articles?.take(10)?.forEach { article ->
        val hasAnyValues = consignment.articles?.any {
            it.hasWeight() || it.hasAnyDimension()
        } == true

        val shouldAddDivider = childCount > 0
        val detailText = article.details.firstOrNull()?.let { detail ->
            val weightText = formatMeasurement(decimals = 1, detail.measurements?.weight, showUnit = true)
            val measurements = detail.measurements
            val lengthText = formatMeasurement(measurement = measurements?.length)
            val widthText = formatMeasurement(measurement = measurements?.width)
            val heightText = formatMeasurement(measurement = measurements?.height, showUnit = true)

            // Adds " x " after each non-blank part; for 30, 20 and 10 cm with 1.25 kg the result
            // is "30 x 20 x 10cm, 1.3kg", the weight rounded half up to one decimal.
            val detailDimensionText = lengthText + (" x ".takeIf { lengthText.isNotBlank() } ?: "") +
                    widthText + (" x ".takeIf { widthText.isNotBlank() } ?: "") +
                    heightText

            detailDimensionText + (", ".takeIf { weightText.isNotBlank() && detailDimensionText.isNotBlank() } ?: "") + weightText
        }

        val view = when {
            detailText.isNullOrEmpty().not() -> {
                val txtView = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_delivery_proof_measurement_detail, null, false) as TextView
                txtView.setText(detailText)
                // Every letter x in the text, separators included, is replaced by the dimensions
                // description string for screen readers.
                txtView.contentDescription = detailText?.replace("x", txtView.context.getString(R.string.measurement_dimensions_content_description))?.toString()
                txtView
            }
            hasAnyValues -> {
                val txtView = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_delivery_proof_measurement_detail, null, false) as TextView
                txtView.setText(context.getString(R.string.measurements_not_available))
                txtView
            }
            else -> null
        }

        if (view != null) {
            if (shouldAddDivider) {
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Rows after the first get an 8dp top margin; the other margins come from the
                // view's own margin params and fall back to 0 when it has none.
                layoutParams.setMargins(
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    8.dpToPx(view.context),
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                view.layoutParams = layoutParams
            }
            addView(view)
        }
    }

    // Keeps the layout from being left empty, for example when articles is null or no article has
    // any values.
    if (childCount == 0) {
        val txtView = LayoutInflater.from(context)
            .inflate(R.layout.recycler_view_item_delivery_proof_measurement_detail, null, false) as TextView
        txtView.setText(context.getString(R.string.measurements_not_available))
        addView(txtView)
    }
}

@get:StringRes
val Consignment.measurementHintResId: Int
    get() {
        val anyHasWeight = articles?.any { it.hasWeight() } == true
        val anyHasDimensions = articles?.any { it.hasAnyDimension() } == true

        // Falls back to the combined weight and dimension hint when no article has either value.
        return when {
            anyHasWeight && anyHasDimensions -> R.string.parcel_weight_dimension_hint
            anyHasWeight -> R.string.parcel_weight_hint
            anyHasDimensions -> R.string.parcel_dimensions_hint
            else -> R.string.parcel_weight_dimension_hint
        }
    }
