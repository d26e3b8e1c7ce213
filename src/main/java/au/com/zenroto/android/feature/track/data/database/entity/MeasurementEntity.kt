/*
 * Holds one id with an optional unit string and optional Float value, with equality and hashing
 * over all three.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class MeasurementEntity constructor(
    val id: Int,
    val unit: String?,
    val value: Float?
) {
    override fun toString(): String {
        return "MeasurementEntity(id=" + this.id + ", unit=" + this.unit + ", value=" + this.value + ")"
    }
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + (if ((this.unit == null)) 0 else this.unit.hashCode())
        // A null unit or value contributes 0, so id 2 with both null hashes to 2 × 31 × 31 = 1922.
        return result * 31 + (if ((this.value == null)) 0 else this.value.hashCode())
    }
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is MeasurementEntity)) {
            return false
        }
        val measuremententity: MeasurementEntity = other
        // The id is compared first, so objects with different ids never reach the unit or value
        // checks.
        if ((this.id != measuremententity.id)) {
            return false
        }
        if ((this.unit != measuremententity.unit)) {
            return false
        }
        return !((this.value != measuremententity.value))
    }
}
