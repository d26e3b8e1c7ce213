/*
 * Mutable geofence record (a centre point, a radius and an awareness activity), plus the table and
 * column names for storing it.
 */
package au.com.zenroto.android.feature.smartnotification.model

data class GeoFence(
    var id: String,
    var latitude: Double,
    var longitude: Double,
    var radius: Int,
    var awarenessActivity: String,
) {
    /**
     * Both factories fill the unset fields with zeros and blanks; createWithId keeps only the
     * given id.
     */
    companion object {
        const val TABLE_NAME = "geoFence"
        const val COLUMN_ID = "id"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_RADIUS = "radius"
        const val COLUMN_AWARENESS_ACTIVITY = "awareness_activity"
        fun createEmptyGeoFence(): GeoFence {
            return GeoFence("", 0.0, 0.0, 0, "")
        }
        fun createWithId(id: String): GeoFence {
            return GeoFence(id, 0.0, 0.0, 0, "")
        }
    }
}
