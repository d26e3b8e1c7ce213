/*
 * ConsignmentPreviousAddress data access with no members of its own beyond BaseDao.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress

interface ConsignmentPreviousAddressDao : BaseDao<ConsignmentPreviousAddress>
