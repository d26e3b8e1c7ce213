/*
 * Mutable measurement contract: optional id, unit and BigDecimal value, plus nullable
 * ArticleMeasurement properties for height, length, weight and width.
 */
package au.com.zenroto.android.feature.track.model.domain

import java.math.BigDecimal

interface Measurement {
    var id: Int?
    var unit: String?
    var value: BigDecimal?
    var articleMeasurementheight: ArticleMeasurement?
    var articleMeasurementlength: ArticleMeasurement?
    var articleMeasurementweight: ArticleMeasurement?
    var articleMeasurementwidth: ArticleMeasurement?
}
