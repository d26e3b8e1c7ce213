/*
 * Room DAO for the geoFence table, built on BaseDao typed to GeoFenceEntity, adding a delete by id
 * and a read of all rows.
 */
package au.com.zenroto.android.feature.geofence.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import io.reactivex.rxjava3.core.Single

@Dao
interface GeoFenceDao : BaseDao<GeoFenceEntity> {
    /**
     * LIKE also treats % and _ in id as wildcards.
     */
    @Query("DELETE FROM ${GeoFenceEntity.TABLE_NAME} WHERE ${GeoFenceEntity.COLUMN_ID} LIKE :id")
    fun delete(id: String)

    @Query("SELECT * FROM ${GeoFenceEntity.TABLE_NAME}")
    fun getAll(): Single<List<GeoFenceEntity>>
}
