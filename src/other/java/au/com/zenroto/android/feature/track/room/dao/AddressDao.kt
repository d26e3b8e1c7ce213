package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Address

/**
 * AddressDao - interface object that performs queries on the address table.
 */
interface AddressDao : BaseDao<Address>
