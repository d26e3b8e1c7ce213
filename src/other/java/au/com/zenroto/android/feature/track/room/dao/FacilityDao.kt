package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Facility

/**
 * FacilityDao - interface object that performs queries on the facility table.
 */
interface FacilityDao : BaseDao<Facility>
