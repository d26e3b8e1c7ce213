/*
 * Room entity for one stored geofence: an id key, a centre point, a radius and an activity string.
 * Its constants name the table and columns used by the DAO queries and the migration SQL.
 */
package au.com.zenroto.android.feature.geofence.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = GeoFenceEntity.TABLE_NAME)
data class GeoFenceEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey
    var id: String,
    @ColumnInfo(name = COLUMN_LATITUDE)
    var latitude: Double,
    @ColumnInfo(name = COLUMN_LONGITUDE)
    var longitude: Double,
    @ColumnInfo(name = COLUMN_RADIUS)
    var radius: Int,
    @ColumnInfo(name = COLUMN_AWARENESS_ACTIVITY)
    var awarenessActivity: String
) {
    companion object {
        const val TABLE_NAME = "geoFence"
        const val COLUMN_ID = "id"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_RADIUS = "radius"
        /**
         * Stored under this name, not the property name awarenessActivity used by the old table.
         */
        const val COLUMN_AWARENESS_ACTIVITY = "awareness_activity"

        /**
         * Every field except id is zero or an empty string.
         */
        fun createWithId(id: String): GeoFenceEntity {
            return GeoFenceEntity(id, 0.0, 0.0, 0, "")
        }

        fun createEmptyGeoFence(): GeoFenceEntity {
            return GeoFenceEntity("", 0.0, 0.0, 0, "")
        }
    }
}
