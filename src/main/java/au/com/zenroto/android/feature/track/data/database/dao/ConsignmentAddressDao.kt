/*
 * Room data access for ConsignmentAddressEntity rows, relying only on the operations inherited
 * from BaseDao.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity

@Dao
interface ConsignmentAddressDao: BaseDao<ConsignmentAddressEntity> {
}
