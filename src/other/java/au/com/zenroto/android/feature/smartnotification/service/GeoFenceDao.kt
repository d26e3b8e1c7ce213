/*
 * Room DAO over the geofence table. It adds to BaseDao a query that returns every stored GeoFence
 * as a Single, plus a delete by id that changes nothing when no row matches.
 */
package au.com.zenroto.android.feature.smartnotification.service

import androidx.room.Dao
import androidx.room.Query

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.smartnotification.model.GeoFence

import io.reactivex.rxjava3.core.Single

@Dao
interface GeoFenceDao : BaseDao<GeoFence> {
	@Query("SELECT * FROM geofence")
	fun getAll(): Single<List<GeoFence>>

	@Query("DELETE FROM geofence WHERE id == :id")
	fun delete(id: String)
}
