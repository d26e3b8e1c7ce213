package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.TimeWindow

interface TimeWindowDao : BaseDao<TimeWindow> {
    /**
     * Deletes by articleId rather than by a TimeWindow entity.
     */
    fun deleteTimeWindow(articleId: String)
}
