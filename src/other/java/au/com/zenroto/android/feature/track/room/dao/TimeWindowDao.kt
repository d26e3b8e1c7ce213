package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.TimeWindow

interface TimeWindowDao : BaseDao<TimeWindow> {
    /**
     * Deletes every TimeWindow of one consignment by consignmentId, not by a TimeWindow entity.
     */
    fun deleteByConsignmentId(consignmentId: String)
}
