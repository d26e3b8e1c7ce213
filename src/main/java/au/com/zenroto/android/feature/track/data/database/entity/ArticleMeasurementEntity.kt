/*
 * Groups an article's height, length, width and weight under a numeric id and a reassignable
 * external id, where any of the four dimensions may be null.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class ArticleMeasurementEntity(
    val id                  : Int,
    var externalId          : String,
    val height              : MeasurementEntity?,
    val length              : MeasurementEntity?,
    val width               : MeasurementEntity?,
    val weight              : MeasurementEntity?
) // Data class ArticleMeasurementEntity
