/*
 * Default ArticleMeasurement whose four dimensions each start as a separate new MeasurementImpl,
 * so a newly built instance has non-null values until they are set otherwise.
 */
package au.com.zenroto.android.feature.track.model.domain

data class ArticleMeasurementImpl(override var id: Int? = 0,
                                  override var height: Measurement? = MeasurementImpl(),
                                  override var length: Measurement? = MeasurementImpl(),
                                  override var width: Measurement? = MeasurementImpl(),
                                  override var weight: Measurement? = MeasurementImpl(),
                                  override var detailRef: Detail? = null) : ArticleMeasurement {
    companion object {
        /**
         * Hands back the argument itself, so the result need not be an ArticleMeasurementImpl.
         */
        fun transform(measurement: ArticleMeasurement): ArticleMeasurement {
            return measurement
        }
    }
}
