/*
 * Mutable contract for an article's id, four Measurement values and a Detail reference.
 */
package au.com.zenroto.android.feature.track.model.domain

interface ArticleMeasurement {
    var id: Int?
    var height: Measurement?
    var length: Measurement?
    var width: Measurement?
    var weight: Measurement?
    var detailRef: Detail?
}
