/*
 * Holds one measurement as a mutable value object that implements Measurement, with defaults of id
 * 0 and value zero. Its transform helper returns the Measurement it is given.
 */
package au.com.zenroto.android.feature.track.model.domain

import java.math.BigDecimal

data class MeasurementImpl(
    override var id: Int? = 0,
    override var unit: String? = null,
    override var value: BigDecimal? = BigDecimal.valueOf(0),
    override var articleMeasurementweight: ArticleMeasurement? = null,
    override var articleMeasurementlength: ArticleMeasurement? = null,
    override var articleMeasurementheight: ArticleMeasurement? = null,
    override var articleMeasurementwidth: ArticleMeasurement? = null
) : Measurement {

    companion object {
        /**
         * Returns the same instance it receives, with no copy and no conversion to
         * MeasurementImpl.
         */
        fun transform(measurement: Measurement) = measurement
    }

}
