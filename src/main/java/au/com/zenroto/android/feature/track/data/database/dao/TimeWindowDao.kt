/*
 * Room data access for TimeWindow rows, adding bulk removal of every window tied to one
 * consignment.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity

@Dao
interface TimeWindowDao : BaseDao<TimeWindowEntity> {
    /**
     * Deletes all rows whose consignmentId matches. If none match, nothing is deleted and no error
     * is raised.
     */
    @Query("DELETE from TimeWindow where consignmentId = :consignmentId")
    fun deleteByConsignmentId(consignmentId: String)
}
