package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Detail

/**
 * DetailDao - interface object that performs queries on the detail table.
 */
interface DetailDao : BaseDao<Detail>
