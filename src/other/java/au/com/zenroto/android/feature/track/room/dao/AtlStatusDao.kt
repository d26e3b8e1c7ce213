package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.AtlStatus

/**
 * AtlStatusDao - interface object that performs queries on the atl status table.
 */
interface AtlStatusDao : BaseDao<AtlStatus>
