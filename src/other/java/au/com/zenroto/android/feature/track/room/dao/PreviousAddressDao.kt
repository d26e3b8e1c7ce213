package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.PreviousAddress

/**
 * PreviousAddressDao - interface object that performs queries on the previous address table.
 */
interface PreviousAddressDao : BaseDao<PreviousAddress>
