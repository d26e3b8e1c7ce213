/*
 * EstimatedDeliveryDateRange data access; no members beyond those inherited from BaseDao.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange

interface EstimatedDeliveryDateRangeDao : BaseDao<EstimatedDeliveryDateRange>
