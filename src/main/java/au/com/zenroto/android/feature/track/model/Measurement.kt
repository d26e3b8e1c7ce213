/*
 * Models a measured quantity as a unit and a BigDecimal value, with four optional
 * ArticleMeasurement references for weight, length, height and width. It is a plain data class,
 * not Parcelable. Its hand-written equals, hashCode and toString each walk all seven properties in
 * declaration order, so any new property must be added to all three.
 */
package au.com.zenroto.android.feature.track.model

import java.math.BigDecimal

data class Measurement(
    var id: Int? = 0,
    var unit: String? = null,
    var value: BigDecimal? = BigDecimal.valueOf(0L),
    var articleMeasurementweight: ArticleMeasurement? = null,
    var articleMeasurementlength: ArticleMeasurement? = null,
    var articleMeasurementheight: ArticleMeasurement? = null,
    var articleMeasurementwidth: ArticleMeasurement? = null
) {

    override fun equals(other: Any?): Boolean {
        // The first mismatching property returns false. If no branch fires, control falls out of
        // the when and reaches return true.
        when {
            this === other -> return true
            other !is Measurement -> return false
            id != other.id -> return false
            unit != other.unit -> return false
            value != other.value -> return false
            articleMeasurementweight != other.articleMeasurementweight -> return false
            articleMeasurementlength != other.articleMeasurementlength -> return false
            articleMeasurementheight != other.articleMeasurementheight -> return false
            articleMeasurementwidth != other.articleMeasurementwidth -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (articleMeasurementweight?.hashCode() ?: 0)
        result = 31 * result + (articleMeasurementlength?.hashCode() ?: 0)
        result = 31 * result + (articleMeasurementheight?.hashCode() ?: 0)
        result = 31 * result + (articleMeasurementwidth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Measurement(id=$id, unit=$unit, value=$value, articleMeasurementweight=$articleMeasurementweight, " +
        "articleMeasurementlength=$articleMeasurementlength, articleMeasurementheight=$articleMeasurementheight, " +
        "articleMeasurementwidth=$articleMeasurementwidth)"
    }

}
