/*
 * Holds an id, height, length, width and weight Measurements, each non-null by default, plus an
 * optional Detail.
 */
package au.com.zenroto.android.feature.track.model

data class ArticleMeasurement(

    var id: Int? = 0,
    var height: Measurement? = Measurement(),
    var length: Measurement? = Measurement(),
    var width: Measurement? = Measurement(),
    var weight: Measurement? = Measurement(),
    var detailRef: Detail? = null
)
